/*
 * Carries the engine's start-up options. Builder starts from the resource root given to its
 * constructor and collects the other values through chained setters. build copies every builder
 * field into a new EngineConfig through the builder's static getters. The config's fields are
 * public and remain writable after build, and EngineRuntime reads them once init has run.
 */
package com.selvanex.mobile.engine;

import teldedex.engine.base.IQFilePathModifier;

import com.selvanex.mobile.engine.config.EngineSettings;

public class EngineConfig {
    public String resourceRoot;
    public EngineSettings settings;
    public String workDir;
    public IQFilePathModifier pathModifier;
    public boolean enableLogging;
    public boolean enableHardware;

    /**
     * The constructor is private, so instances come only from Builder.build. Values are copied at
     * build time, so later setter calls on the builder don't change a config that was already
     * built.
     */
    private EngineConfig(Builder builder) {
        this.settings = Builder.getSettings(builder);
        this.enableHardware = Builder.isEnableHardware(builder);
        this.enableLogging = Builder.isEnableLogging(builder);
        this.workDir = Builder.getWorkDir(builder);
        this.pathModifier = Builder.getPathModifier(builder);
        this.resourceRoot = Builder.getResourceRoot(builder);
    }

    public static final class Builder {
        private IQFilePathModifier pathModifier;
        private String resourceRoot;
        private EngineSettings settings;
        private boolean enableLogging;
        private String workDir;
        private boolean enableHardware;


        /**
         * The resource root is the only value the constructor requires. The other fields stay null
         * or false until they are set.
         */
        public Builder(String rootDir) {
            resourceRoot = rootDir;
        }


        /**
         * Static read access to the builder's fields, used by the EngineConfig constructor.
         */
        public static EngineSettings getSettings(Builder builder) {
            return builder.settings;
        }

        public static boolean isEnableHardware(Builder builder) {
            return builder.enableHardware;
        }

        public static boolean isEnableLogging(Builder builder) {
            return builder.enableLogging;
        }

        public static String getWorkDir(Builder builder) {
            return builder.workDir;
        }

        public static IQFilePathModifier getPathModifier(Builder builder) {
            return builder.pathModifier;
        }

        public static String getResourceRoot(Builder builder) {
            return builder.resourceRoot;
        }

        public Builder setSettings(EngineSettings settings) {
            this.settings = settings;
            return this;
        }


        /**
         * Each call creates a new config, so one builder can produce several configs.
         */
        public EngineConfig build() {
            return new EngineConfig(this);
        }

        public Builder setEnableHardware(boolean enabled) {
            this.enableHardware = enabled;
            return this;
        }

        public Builder setEnableLogging(boolean enabled) {
            this.enableLogging = enabled;
            return this;
        }

        public Builder setWorkDir(String dir) {
            this.workDir = dir;
            return this;
        }


    }


}
