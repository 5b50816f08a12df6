/*
 * Build step run by Maven (exec-maven-plugin, generate-sources) with the JDK's single-file launcher.
 *
 *   java tools/AndroidPrep.java <basedir> <app package> <extra R packages, comma separated> <aapt -I framework>
 *
 * 1. Stages the sources: every file of src/main/java not named in build/not-yet-compiled.txt, and every
 *    .java/.kt file under stubs/, into target/staged-src (only changed files are rewritten).
 * 2. Unpacks the AARs that Maven resolved (target/android/{main,test}-aars.txt), copies their classes into
 *    target/classes (main) or target/test-classes (test only), and rewrites their resources into what
 *    Debian's aapt (v1) accepts, for the framework it links against.
 * 3. Runs aapt once over src/main/res and the AARs' res folders: target/android/resources.ap_ and R.txt.
 * 4. Writes R.java for the app package, the extra packages (all app symbols) and each AAR package
 *    (its own symbols, ids from the merged table) into target/generated-sources/android-r.
 * 5. Writes com/android/tools/test_config.properties for Robolectric.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns a source tree and the Android libraries Maven resolved into what a plain JVM build and
 * Robolectric need, all in one pass driven by main. The static paths base, target and android are
 * set at the start of main, and every later step reads them, so the other methods work only after
 * main has assigned them. Each AAR is unpacked into its own folder under target/android/aar, and
 * the res folders of the main AARs then feed a single aapt run. The R.txt that aapt emits is the
 * source of ids for every generated R class. Unpacking and staging skip work whose inputs have not
 * changed, judged by a stamp file or by comparing bytes.
 */
public class AndroidPrep {
    /**
     * Part of every AAR stamp through frameworkStamp, so changing it forces each AAR to be
     * unpacked and rewritten again on the next run.
     */
    static final String PREP_VERSION = "4";
    static Path base, target, android;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        String appPackage = args[1];
        // Blank items are dropped, so an empty third argument or a trailing comma gives no extra
        // package; e.g. "a.b, c.d," gives [a.b, c.d].
        List<String> extra = Arrays.stream(args[2].split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
        Path framework = Paths.get(args[3]);
        target = base.resolve("target");
        android = target.resolve("android");
        Files.createDirectories(android);

        stageSources();

        List<Path> mainAars = readList(android.resolve("main-aars.txt"));
        List<Path> testAars = new ArrayList<>(readList(android.resolve("test-aars.txt")));
        // An AAR listed in both files is treated as main only, so its classes land in
        // target/classes and are not also copied to test-classes.
        testAars.removeAll(mainAars);
        String frameworkStamp = framework.toString() + "|" + PREP_VERSION;
        List<Path> mainDirs = new ArrayList<>();
        // Only the main AAR folders are kept; test-only AARs add classes but give no resources to
        // aapt and get no R class.
        for (Path aar : mainAars) mainDirs.add(unpack(aar, frameworkStamp, target.resolve("classes")));
        for (Path aar : testAars) unpack(aar, frameworkStamp, target.resolve("test-classes"));

        Path resApk = android.resolve("resources.ap_");
        Path symbols = android.resolve("symbols");
        runAapt(appPackage, framework, mainDirs, resApk, symbols);

        Path rOut = target.resolve("generated-sources/android-r");
        // The R output folder is cleared first, so R classes for packages no longer present do not
        // linger.
        deleteTree(rOut);
        Map<String, String> merged = new LinkedHashMap<>();
        List<String> rtxt = Files.readAllLines(symbols.resolve("R.txt"));
        for (String line : rtxt) {
            // R.txt lines look like "int attr colorPrimary 0x7f010001"; splitting into at most
            // four parts keeps an int[] value such as "{ 0x1, 0x2 }" whole in p[3].
            String[] p = line.split(" ", 4);
            // Keyed by type and name, e.g. "attr colorPrimary", so library symbols can be looked
            // up by the same key; a later duplicate line overwrites an earlier one.
            if (p.length == 4) merged.put(p[1] + " " + p[2], line);
        }
        writeR(rOut, appPackage, rtxt);
        for (String pkg : extra) writeR(rOut, pkg, rtxt);
        // done holds the packages whose R already carries every app symbol; add() returning false
        // below also skips a second AAR that declares a package already written.
        Set<String> done = new HashSet<>(extra);
        done.add(appPackage);
        int missing = 0;
        for (Path dir : mainDirs) {
            Path libR = dir.resolve("R.txt");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A library with no manifest package or no R.txt of its own gets no R class.
            if (pkg == null || !Files.exists(libR) || !done.add(pkg)) continue;
            missing += writeLibraryR(rOut, pkg, Files.readAllLines(libR), merged);
        }
        // Each symbol counted here was written with the value 0 by writeLibraryR.
        if (missing > 0) System.out.println("[android-prep] " + missing + " library symbols absent from the merged resources (0)");

        Path cfg = target.resolve("generated-test-resources/robolectric/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Paths are absolute because base was made absolute, so the values do not depend on the
        // working directory the tests run in.
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + resApk + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    // ---- 1. staged sources -------------------------------------------------------------------------

    static void stageSources() throws IOException {
        Path staged = target.resolve("staged-src");
        // left holds paths relative to base with forward slashes, e.g.
        // src/main/java/com/x/Foo.java; blank lines and lines starting with # are ignored.
        Set<String> left = new HashSet<>();
        Path list = base.resolve("build/not-yet-compiled.txt");
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.trim();
                if (!l.isEmpty() && !l.startsWith("#")) left.add(l);
            }
        }
        // Keyed by the staged path (package folder plus file name) and sorted; files from
        // src/main/java go in before stubs, so with putIfAbsent they win any clash.
        Map<String, Path> wanted = new TreeMap<>();
        Path src = base.resolve("src/main/java");
        try (Stream<Path> s = Files.walk(src)) {
            s.filter(Files::isRegularFile).forEach(p -> {
                // Backslashes become slashes so the lookup in left matches the list's format on
                // any platform.
                String rel = base.relativize(p).toString().replace('\\', '/');
                // Every regular file under src/main/java is considered, not only .java or .kt, and
                // each is placed by its package line rather than by its folder.
                if (!left.contains(rel)) wanted.putIfAbsent(packagePath(p), p);
            });
        }
        Path stubs = base.resolve("stubs");
        if (Files.isDirectory(stubs)) {
            try (Stream<Path> s = Files.walk(stubs)) {
                s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
                        .filter(p -> !left.contains(base.relativize(p).toString().replace('\\', '/')))
                        .forEach(p -> {
                            // A non-null return means the staged path was already taken, by a
                            // source file or an earlier stub, and the earlier entry stays.
                            if (wanted.putIfAbsent(packagePath(p), p) != null)
                                System.out.println("[android-prep] " + p + " stands twice; the first copy is built");
                        });
            }
        }
        Files.createDirectories(staged);
        // A staged file that no longer maps to a wanted entry is deleted, so a file newly added to
        // the left-out list disappears from staged-src.
        try (Stream<Path> s = Files.walk(staged)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                if (!wanted.containsKey(staged.relativize(p).toString())) Files.delete(p);
            }
        }
        for (Map.Entry<String, Path> e : wanted.entrySet()) {
            Path to = staged.resolve(e.getKey());
            byte[] data = Files.readAllBytes(e.getValue());
            // Identical content is left untouched, which keeps the staged file's modification
            // time.
            if (Files.exists(to) && Arrays.equals(Files.readAllBytes(to), data)) continue;
            Files.createDirectories(to.getParent());
            Files.write(to, data);
        }
    }

    /**
     * MULTILINE lets ^ match at any line start, so the first package line anywhere in the file
     * counts, with leading blanks allowed.
     */
    static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);

    /** Where the compilers look for a file: the folder of its declared package (Kotlin finds Java sources that way). */
    static String packagePath(Path p) {
        // e.g. Foo.kt declaring package com.a.b yields com/a/b/Foo.kt; a file with no package line
        // yields just Foo.kt.
        try {
            Matcher m = PACKAGE.matcher(Files.readString(p));
            String dir = m.find() ? m.group(1).replace('.', '/') + "/" : "";
            return dir + p.getFileName();
        } catch (IOException e) {
            // Wrapped as unchecked because the callers run this inside stream lambdas, which
            // cannot throw IOException.
            throw new UncheckedIOException(e);
        }
    }

    // ---- 2. AARs -----------------------------------------------------------------------------------

    static List<Path> readList(Path f) throws IOException {
        // A missing or blank list means no AARs; otherwise entries are split on the platform path
        // separator, e.g. "a.aar:b.aar" on Unix.
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).toList();
    }

    static Path unpack(Path aar, String frameworkStamp, Path classesOut) throws IOException {
        // The unpack folder is named after the AAR file without .aar, e.g. core-1.0.aar unpacks to
        // aar/core-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = android.resolve("aar").resolve(name);
        Path stamp = dir.resolve(".stamp");
        // The stamp records the AAR path, its modification time, the framework with PREP_VERSION,
        // and the classes folder, so a change in any of them forces a fresh unpack.
        String want = aar + "|" + Files.getLastModifiedTime(aar).toMillis() + "|" + frameworkStamp + "|" + classesOut;
        if (Files.exists(stamp) && Files.readString(stamp).equals(want)) return dir;
        // A stale folder is removed whole, so files from a previous AAR or from earlier rewrites
        // cannot survive.
        deleteTree(dir);
        Files.createDirectories(dir);
        unzip(aar, dir, null);
        Files.createDirectories(classesOut);
        Path classes = dir.resolve("classes.jar");
        // Only .class and .kotlin_module entries reach the classes folder; other entries of
        // classes.jar are left out.
        if (Files.exists(classes)) unzip(classes, classesOut, n -> n.endsWith(".class") || n.endsWith(".kotlin_module"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).toList())
                    unzip(j, classesOut, n -> n.endsWith(".class") || n.endsWith(".kotlin_module"));
            }
        }
        Path res = dir.resolve("res");
        // The rewrite runs once per unpack on the fresh copy, so the stamp also keeps an already
        // rewritten tree from being rewritten again.
        if (Files.isDirectory(res)) rewriteResources(res);
        // Written last, so an interrupted unpack leaves no stamp and is redone next time.
        Files.writeString(stamp, want);
        return dir;
    }

    /**
     * Entry-name predicate for unzip; passing null copies every entry.
     */
    interface NameFilter { boolean ok(String n); }

    static void unzip(Path zip, Path to, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                // Directories are created on demand from file paths, and multi-release copies
                // under META-INF/versions are skipped so only the base class files are kept.
                if (e.isDirectory() || e.getName().startsWith("META-INF/versions/")) continue;
                if (filter != null && !filter.ok(e.getName())) continue;
                // module-info.class is dropped only when a filter is given, which here is only
                // when copying classes.
                if (filter != null && e.getName().equals("module-info.class")) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Normalizing and checking the prefix skips any entry whose name, such as ../x,
                // would resolve outside the target folder.
                if (!out.startsWith(to.normalize())) continue;
                Files.createDirectories(out.getParent());
                // Copies the current entry's bytes; a later entry with the same path, e.g. from
                // another AAR, overwrites the earlier one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Matches a folder qualified with an API level, e.g. values-v31 gives 31 and values-night-v23
     * gives 23; the optional suffix allows qualifiers after the level.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?$");
    /**
     * Captures a macro's name and its plain-text body; a body that contains markup does not match.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /** Rewrites aapt2-only syntax into aapt v1's, and drops what API 29's framework lacks. */
    static void rewriteResources(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).toList(); }
        Map<String, String> macros = new HashMap<>();
        for (Path d : dirs) {
            Matcher m = VERSIONED.matcher(d.getFileName().toString());
            // e.g. values-v31 is deleted while drawable-v24 stays; deletion happens before macros
            // are read, so macros defined only in deleted folders are not inlined.
            if (m.matches() && Integer.parseInt(m.group(1)) > 29) { deleteTree(d); continue; }
            if (!d.getFileName().toString().startsWith("values")) continue;
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : s.toList()) {
                    // Macros are gathered from every values folder first, so a reference can be
                    // inlined in any file, wherever the macro is defined.
                    Matcher mm = MACRO.matcher(Files.readString(f));
                    while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                }
            }
        }
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                String t = Files.readString(f), o = t;
                // True for files in any values folder, which hold resource definitions; the other
                // xml files are treated only as users of resources.
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    // e.g. <id name="x"/> here, and the empty-element form <id name="x"></id> on
                    // the next line, become <item type="id" name="x"/>.
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // lStar is removed in several forms: its declaration here, style items below,
                    // and inline attributes after the macro step.
                    t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                    // A redeclared framework attribute keeps only its name, e.g. <attr
                    // format="color" name="android:textColor"/> becomes <attr
                    // name="android:textColor"/>.
                    t = t.replaceAll("<attr (format=\"[^\"]*\" )?name=\"(android:[^\"]+)\"( format=\"[^\"]*\")?\\s*/>", "<attr name=\"$2\"/>");
                    // Macro definitions are removed; their values were already captured above.
                    t = MACRO.matcher(t).replaceAll("");
                    // e.g. <dimen name="w">50%</dimen> becomes an item of type dimen with format
                    // fraction holding 50%.
                    t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+)%</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2%</item>");
                    t = t.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
                } else {
                    // Id references become declarations, so an id used in one file but declared in
                    // no values file is still created.
                    t = t.replaceAll("\"@id/", "\"@+id/");
                }
                // Two reference forms are inlined: element text, as in @macro/m followed by <, and
                // a whole attribute value "@macro/m"; any other form is left as is.
                for (Map.Entry<String, String> e : macros.entrySet())
                    t = t.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
                t = t.replaceAll("\\s(android:)?lStar=\"[^\"]*\"", "").replaceAll("\\sapp:lStar=\"[^\"]*\"", "");
                // Files are written only when something changed.
                if (!t.equals(o)) Files.writeString(f, t);
            }
        }
    }

    // ---- 3. aapt -----------------------------------------------------------------------------------

    static void runAapt(String pkg, Path framework, List<Path> aarDirs, Path apk, Path symbols) throws Exception {
        Files.createDirectories(symbols);
        // aapt also writes R.java sources here with -m; this program builds its R classes from
        // R.txt instead.
        Path rJava = android.resolve("aapt-r");
        Files.createDirectories(rJava);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString()));
        Path appRes = base.resolve("src/main/res");
        // The app's res is passed first, then each main AAR's res in main-aars.txt order;
        // --auto-add-overlay adds resources that appear only in later folders.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path d : aarDirs) {
            if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // -F writes the packaged resources, and --output-text-symbols writes R.txt into symbols,
        // which main then reads.
        cmd.addAll(List.of("-F", apk.toString(), "-J", rJava.toString(), "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // With stderr merged in, all output is read to the end before waitFor, so a full pipe
        // cannot block aapt.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // aapt's output is shown only when it fails.
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
    }

    // ---- 4. R classes ------------------------------------------------------------------------------

    static void writeR(Path out, String pkg, List<String> lines) throws IOException {
        // A TreeMap keyed by resource type, so R's nested classes come out sorted by type name.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            // e.g. "int[] styleable Foo { 0x7f010001, 0x7f010002 }" becomes public static final
            // int[] Foo = {0x7f010001, 0x7f010002}; inside class styleable.
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ")
                    .append(p[3].replace(" }", "}").replace("{ ", "{")).append(";\n");
        }
        write(out, pkg, types);
    }

    /**
     * Wraps the per-type blocks in one R class for pkg and writes it under the package's folder,
     * e.g. com.a.b goes to com/a/b/R.java, replacing any earlier file.
     */
    static void write(Path out, String pkg, Map<String, StringBuilder> types) throws IOException {
        StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidPrep.java from aapt's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        sb.append("}\n");
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb);
    }

    /** A library's own symbols with the merged ids; its styleables rebuilt from its attrs, sorted by id. */
    static int writeLibraryR(Path out, String pkg, List<String> lib, Map<String, String> merged) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        int missing = 0;
        // styleAttrs only records which styleables exist, in file order; styleArrays holds each
        // styleable's ids as listed in the library's own R.txt.
        Map<String, List<String>> styleAttrs = new LinkedHashMap<>();
        Map<String, String[]> styleArrays = new HashMap<>();
        for (String line : lib) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            if (p[1].equals("styleable")) {
                if (p[0].equals("int[]")) {
                    styleAttrs.putIfAbsent(p[2], new ArrayList<>());
                    // e.g. "{ 0x0101014f, 0x7f040001 }" becomes ["0x0101014f", "0x7f040001"]; an
                    // empty array gives one empty string, which the index check below allows for.
                    styleArrays.put(p[2], p[3].replaceAll("[{}\\s]", "").split(","));
                }
                continue;
            }
            String m = merged.get(p[1] + " " + p[2]);
            // Other symbols take their id from the merged table; a symbol that aapt did not
            // produce is written as 0 and counted.
            String value = m != null ? m.split(" ", 4)[3] : "0";
            if (m == null) missing++;
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static final int ").append(p[2]).append(" = ").append(value).append(";\n");
        }
        // indices: "int styleable Foo_bar 3"
        Map<String, Map<String, Integer>> indexNames = new HashMap<>();
        for (String line : lib) {
            String[] p = line.split(" ", 4);
            if (p.length < 4 || !p[1].equals("styleable") || !p[0].equals("int")) continue;
            String owner = null;
            for (String s : styleArrays.keySet())
                if (p[2].startsWith(s + "_") && (owner == null || s.length() > owner.length())) owner = s;
            if (owner == null) continue;
            // Stores the part after the owner and its underscore, e.g. "int styleable Foo_bar 3"
            // gives bar -> 3.
            indexNames.computeIfAbsent(owner, k -> new LinkedHashMap<>()).put(p[2].substring(owner.length() + 1), Integer.parseInt(p[3].trim()));
        }
        StringBuilder st = new StringBuilder();
        // Each styleable array is rebuilt from its attributes' merged ids and then reordered by
        // id, so the indices are recomputed too.
        for (String s : styleArrays.keySet()) {
            String[] ids = styleArrays.get(s);
            Map<String, Integer> idx = indexNames.getOrDefault(s, Map.of());
            List<long[]> entries = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (Map.Entry<String, Integer> e : idx.entrySet()) {
                String attr = e.getKey();
                long id;
                if (attr.startsWith("android_")) {
                    // Framework attributes (prefix android_) keep the id the library listed at
                    // that index; an index past the array or an empty slot gives 0.
                    id = e.getValue() < ids.length && !ids[e.getValue()].isEmpty() ? Long.decode(ids[e.getValue()]) : 0;
                } else {
                    // Own attributes take the merged id from the "attr name" entry; one that is
                    // absent becomes 0 and counts as missing.
                    String m = merged.get("attr " + attr);
                    id = m != null ? Long.decode(m.split(" ", 4)[3].trim()) : 0;
                    if (m == null) missing++;
                }
                // Each entry pairs the id with the position of its name in names, so the name can
                // be recovered after sorting.
                entries.add(new long[]{id, names.size()});
                names.add(attr);
            }
            // Sorting by id sets the new indices, e.g. bar=0x7f040001 and android_text=0x0101014f
            // come out as android_text index 0 and bar index 1.
            entries.sort(Comparator.comparingLong(a -> a[0]));
            st.append("    public static final int[] ").append(s).append(" = {");
            for (int i = 0; i < entries.size(); i++) st.append(i > 0 ? "," : "").append(String.format("0x%08x", entries.get(i)[0]));
            st.append("};\n");
            for (int i = 0; i < entries.size(); i++)
                st.append("    public static final int ").append(s).append('_').append(names.get((int) entries.get(i)[1])).append(" = ").append(i).append(";\n");
        }
        // A styleable class is added only when the library declared at least one int[] styleable.
        if (st.length() > 0) types.put("styleable", st);
        write(out, pkg, types);
        // The number of symbols and attributes that lacked a merged id; main adds these up for its
        // report.
        return missing;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." attribute in the text; a missing file or no match gives
        // null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Each file is deleted as it is visited and each folder after its contents; a missing path
        // is a no-op.
        Files.walkFileTree(p, new SimpleFileVisitor<>() {
            public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
            public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
        });
    }
}
