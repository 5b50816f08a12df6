/* Stand-in for the maker's live-class SDK: runs launch steps one after another. After each step the listener may pause the queue (on an
 * error, say); retry() runs the paused step again. */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.context.LPError;

import java.util.ArrayList;
import java.util.List;

public class LPSDKTaskQueue {
    private final List<TaskItem> tasks = new ArrayList<>();
    private final LPTaskQueueListener listener;
    private int current = -1;
    private boolean running;
    private boolean paused;

    public LPSDKTaskQueue(LPTaskQueueListener listener) {
        this.listener = listener;
    }

    public LPSDKTaskQueue addTask(TaskItem item) {
        tasks.add(item);
        return this;
    }

    public void start() {
        if (running) return;
        running = true;
        paused = false;
        current = 0;
        if (listener != null) listener.onTaskQueueShouldStart(this);
        runCurrent();
    }

    public void stop() {
        running = false;
        for (TaskItem t : tasks) t.cancel();
    }

    /** Runs the step the queue paused on again. */
    public void retry() {
        if (!running || !paused) return;
        paused = false;
        runCurrent();
    }

    public int getIndexOfTask(TaskItem item) {
        return tasks.indexOf(item);
    }

    public int getTaskCount() {
        return tasks.size();
    }

    public boolean isRunning() {
        return running;
    }

    private void runCurrent() {
        if (!running) return;
        if (current >= tasks.size()) {
            running = false;
            if (listener != null) listener.onTaskQueueFinished(this);
            return;
        }
        TaskItem item = tasks.get(current);
        item.error = null;
        item.finished = false;
        item.queue = this;
        item.run();
    }

    void onTaskDone(TaskItem item) {
        if (!running || tasks.indexOf(item) != current || item.finished) return;
        item.finished = true;
        boolean pause = listener != null && listener.areYouNeedPauseTheTaskQueue(this, item);
        if (!running) return;
        if (pause || item.error != null) {
            paused = true;
            return;
        }
        current++;
        runCurrent();
    }

    public abstract static class TaskItem {
        private final String taskName;
        private LPError error;
        private boolean finished;
        private LPSDKTaskQueue queue;

        protected TaskItem(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskName() {
            return taskName;
        }

        public LPError getError() {
            return error;
        }

        /** Starts the step; it ends with exactly one call of done() or fail(). */
        protected abstract void run();

        /** Called when the queue stops while the step may still be working. */
        protected void cancel() {
        }

        protected final void done() {
            if (queue != null) queue.onTaskDone(this);
        }

        protected final void fail(LPError e) {
            error = e == null ? LPError.getNewError(-1) : e;
            if (queue != null) queue.onTaskDone(this);
        }
    }

    public interface LPTaskQueueListener {
        void onTaskQueueShouldStart(LPSDKTaskQueue queue);

        /** @return true to pause the queue after this step. */
        boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue queue, TaskItem item);

        void onTaskQueueFinished(LPSDKTaskQueue queue);
    }
}
