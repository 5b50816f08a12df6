/*
 * Stand-in for the maker's player SDK: the SDK's global settings, set once by its Builder.
 */
package com.baijiayun;

import android.app.Application;

public class BJYPlayerSDK {
    public static String CUSTOM_DOMAIN = "";
    public static boolean IS_DEVELOP_MODE = false;
    public static Application APPLICATION;

    public static class Builder {
        private final Application application;
        private String customDomain = "";
        private boolean developMode;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setCustomDomain(String customDomain) {
            this.customDomain = customDomain;
            return this;
        }

        public Builder setDevelopMode(boolean developMode) {
            this.developMode = developMode;
            return this;
        }

        public void build() {
            APPLICATION = application;
            CUSTOM_DOMAIN = customDomain;
            IS_DEVELOP_MODE = developMode;
        }
    }
}
