/*
 * Developer tool: recomputes build/not-yet-compiled.txt, the first-commit files the build leaves out for now.
 *
 *   mvn -q generate-sources && java tools/StageList.java
 *
 * Starting from every file of src/main/java and stubs/ (a stand-in still being written is left out too), it compiles the Kotlin
 * files (with the Java files as sources), then the Java files, drops each file that has an error, and repeats
 * until both compile. The dropped files are written grouped by the reason of their first error.
 */
import javax.tools.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class StageList {
    static Path base = Paths.get("").toAbsolutePath();
    static Path work = base.resolve("target/stage");
    static String kotlinCp;
    static Map<Path, String> reasons = new LinkedHashMap<>();
    static Set<String> srcClasses = new HashSet<>();

    public static void main(String[] args) throws Exception {
        Path src = base.resolve("src/main/java");
        List<Path> all, stubs = new ArrayList<>();
        try (Stream<Path> s = Files.walk(src)) { all = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        if (Files.isDirectory(base.resolve("stubs"))) {
            try (Stream<Path> s = Files.walk(base.resolve("stubs"))) {
                stubs = s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).sorted().collect(Collectors.toList());
            }
        }
        for (Path p : all) srcClasses.add(fqcn(p));
        List<Path> rSources;
        try (Stream<Path> s = Files.walk(base.resolve("target/generated-sources/android-r"))) {
            rSources = s.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        String cp = base.resolve("target/classes") + File.pathSeparator
                + Files.readString(base.resolve("target/android/compile-classpath.txt")).trim();
        kotlinCp = kotlinCompilerClasspath();

        Set<Path> live = new LinkedHashSet<>(all);
        live.addAll(stubs);
        all.addAll(stubs);
        stubs = new ArrayList<>();
        for (int round = 1; ; round++) {
            Set<Path> bad = new HashSet<>();
            while (true) {
                Set<Path> kbad = kotlin(live, stubs, rSources, cp);
                kbad.removeIf(p -> !live.contains(p));
                if (kbad.isEmpty()) break;
                live.removeAll(kbad);
                bad.addAll(kbad);
            }
            Set<Path> jbad = java(live, stubs, rSources, cp);
            live.removeAll(jbad);
            bad.addAll(jbad);
            System.out.println("[stage] round " + round + ": " + live.size() + " of " + all.size() + " compile, dropped " + bad.size());
            if (bad.isEmpty()) break;
        }

        Map<String, List<String>> groups = new TreeMap<>();
        for (Path p : all) {
            if (live.contains(p)) continue;
            String why = reasons.getOrDefault(p, "other");
            if (p.startsWith(base.resolve("stubs"))) why = "stand-in not complete yet";
            groups.computeIfAbsent(why, k -> new ArrayList<>()).add(base.relativize(p).toString());
        }
        StringBuilder sb = new StringBuilder("# First-commit files the build leaves out for now (tools/StageList.java writes this list).\n"
                + "# Grouped by the reason of each file's first compile error.\n");
        for (Map.Entry<String, List<String>> e : groups.entrySet()) {
            sb.append("\n# ").append(e.getKey()).append(" (").append(e.getValue().size()).append(")\n");
            for (String f : e.getValue()) sb.append(f).append('\n');
        }
        Files.writeString(base.resolve("build/not-yet-compiled.txt"), sb);
        System.out.println("[stage] " + (all.size() - live.size()) + " files left out; see build/not-yet-compiled.txt");
    }

    static String fqcn(Path p) {
        String rel = base.resolve("src/main/java").relativize(p).toString();
        return rel.replaceAll("\\.(java|kt)$", "").replace('/', '.');
    }

    static String kotlinCompilerClasspath() throws Exception {
        Path out = work.resolve("kotlinc-classpath.txt");
        if (!Files.exists(out)) {
            Files.createDirectories(work);
            Process p = new ProcessBuilder("mvn", "-q", "-B", "-f", base.resolve("tools/stage/pom.xml").toString(),
                    "dependency:build-classpath", "-Dmdep.outputFile=" + out).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("cannot resolve the Kotlin compiler");
        }
        return Files.readString(out).trim();
    }

    static final Pattern KT_ERR = Pattern.compile("^([^:]+\\.kt):(\\d+):\\d+: error: (.*)$");

    static Set<Path> kotlin(Set<Path> live, List<Path> stubs, List<Path> r, String cp) throws Exception {
        Set<Path> bad = new HashSet<>();
        // laid out by package as the build stages them: Kotlin finds Java sources by their folders
        Path tree = work.resolve("src");
        deleteTree(tree);
        Map<Path, Path> origin = new HashMap<>();
        boolean anyKt = false;
        for (Path f : concat(live, stubs)) {
            Path to = tree.resolve(packagePath(f)).toAbsolutePath();
            if (origin.putIfAbsent(to, f) != null) continue;
            Files.createDirectories(to.getParent());
            Files.copy(f, to);
            anyKt |= f.toString().endsWith(".kt");
        }
        if (!anyKt) return bad;
        Path out = work.resolve("kotlin-classes");
        deleteTree(out);
        Path argfile = work.resolve("kotlinc.args");
        List<String> a = new ArrayList<>(List.of("-d", out.toString(), "-cp", cp, "-jvm-target", "17", "-no-stdlib",
                "-no-reflect", "-nowarn", "-module-name", "stage", tree.toString(),
                base.resolve("target/generated-sources/android-r").toString()));
        Files.writeString(argfile, a.stream().map(s -> "\"" + s + "\"").collect(Collectors.joining("\n")));
        Process p = new ProcessBuilder("java", "-Xmx3g", "-cp", kotlinCp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argfile)
                .redirectErrorStream(true).start();
        List<String> lines = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)).lines().collect(Collectors.toList());
        int rc = p.waitFor();
        for (String l : lines) {
            Matcher m = KT_ERR.matcher(l);
            if (!m.matches()) continue;
            Path f = origin.get(base.resolve(m.group(1)).toAbsolutePath().normalize());
            if (f == null) { System.out.println("[stage] " + l); continue; }
            if (stubs.contains(f)) { System.out.println("[stage] stub does not compile: " + l); continue; }
            if (bad.add(f)) reasons.put(f, kotlinReason(f, Integer.parseInt(m.group(2)), m.group(3)));
        }
        if (rc != 0 && bad.isEmpty()) {
            lines.stream().limit(40).forEach(System.out::println);
            throw new IllegalStateException("kotlinc failed without a file error");
        }
        return bad;
    }

    static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);

    static String packagePath(Path p) throws IOException {
        Matcher m = PACKAGE.matcher(Files.readString(p));
        return (m.find() ? m.group(1).replace('.', '/') + "/" : "") + p.getFileName();
    }

    static String kotlinReason(Path f, int line, String msg) throws IOException {
        String text = Files.readAllLines(f).get(line - 1).trim();
        if (text.startsWith("import ")) return classify(text.substring(7).trim());
        if (msg.contains("Unresolved reference") && text.matches(".*\\bR\\.\\w+\\.\\w+.*")) return "missing resource";
        return "depends on a left-out file or a missing member";
    }

    static Set<Path> java(Set<Path> live, List<Path> stubs, List<Path> r, String cp) throws Exception {
        JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diags = new DiagnosticCollector<>();
        Path out = work.resolve("java-classes");
        deleteTree(out);
        Files.createDirectories(out);
        try (StandardJavaFileManager fm = jc.getStandardFileManager(diags, null, StandardCharsets.UTF_8)) {
            List<File> files = new ArrayList<>();
            for (Path p : concat(live, stubs, r)) if (p.toString().endsWith(".java")) files.add(p.toFile());
            List<String> opts = List.of("-d", out.toString(), "-cp", work.resolve("kotlin-classes") + File.pathSeparator + cp,
                    "--release", "17", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-implicit:none", "-encoding", "UTF-8");
            jc.getTask(null, fm, diags, opts, null, fm.getJavaFileObjectsFromFiles(files)).call();
        }
        Set<Path> bad = new HashSet<>();
        for (Diagnostic<? extends JavaFileObject> d : diags.getDiagnostics()) {
            if (d.getKind() != Diagnostic.Kind.ERROR || d.getSource() == null) continue;
            Path f = Paths.get(d.getSource().toUri());
            if (stubs.contains(f) || r.contains(f)) { System.out.println("[stage] stub does not compile: " + d); continue; }
            if (bad.add(f)) reasons.put(f, javaReason(d.getMessage(Locale.ROOT)));
        }
        return bad;
    }

    static final Pattern PKG = Pattern.compile("package ([\\w.]+) does not exist");
    static final Pattern LOC = Pattern.compile("location: package ([\\w.]+)");
    static final Pattern SYM = Pattern.compile("symbol:\\s+class (\\w+)");
    static final Pattern R_LOC = Pattern.compile("location: class (?:[\\w.]+\\.)?R\\.\\w+|symbol:\\s+(class|variable) R\\b|package R does not exist");

    static String javaReason(String msg) {
        if (R_LOC.matcher(msg).find()) return "missing resource";
        Matcher m = PKG.matcher(msg);
        if (m.find()) return classify(m.group(1) + ".*");
        m = LOC.matcher(msg);
        Matcher s = SYM.matcher(msg);
        if (m.find()) return classify(m.group(1) + "." + (s.find() ? s.group(1) : "*"));
        return "depends on a left-out file or a missing member";
    }

    static String classify(String name) {
        if (name.matches(".*\\.R(\\..*)?$")) return "missing resource";
        if (srcClasses.contains(name)) return "depends on a left-out file or a missing member";
        if (name.startsWith("com.baijiayun.sihaigongkao") || name.startsWith("com.bralabex") || name.startsWith("com.wangxiao")
                || name.startsWith("com.example.desin") || name.startsWith("com.zalveto") || name.startsWith("study.com.wheelviewlibrary"))
            return "missing own class";
        if (name.startsWith("com.baijiayun") || name.startsWith("com.baijiahulian") || name.startsWith("org.brtc"))
            return "missing SDK class";
        return "missing third-party library";
    }

    @SafeVarargs
    static List<Path> concat(Collection<Path>... cs) {
        List<Path> l = new ArrayList<>();
        for (Collection<Path> c : cs) l.addAll(c);
        return l;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
