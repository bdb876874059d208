/*
 * Data for one stack frame, filled through the nested Builder, which is the only code shown that
 * sets its private fields.
 */
package com.developer.shootrtvsdk.model;

/**
 * One stack frame of a reported crash.
 */
public class CrashFrame {

    private String className;
    private String filename;
    private int lineNumber;
    private String method;

    public static class Builder {
        /**
         * build returns this same instance, so with-calls made after build still change the frame
         * already returned.
         */
        private final CrashFrame frame = new CrashFrame();

        public Builder withClassName(String className) {
            frame.className = className;
            return this;
        }

        public Builder withFilename(String filename) {
            frame.filename = filename;
            return this;
        }

        public Builder withLineNumber(int lineNumber) {
            frame.lineNumber = lineNumber;
            return this;
        }

        public Builder withMethod(String method) {
            frame.method = method;
            return this;
        }

        public CrashFrame build() {
            return frame;
        }
    }
}
