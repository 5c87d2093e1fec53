/*
 * Stand-in for okhttpfinal's OkHttpFinalConfiguration (cn.finalteam.okhttpfinal), which no
 * registry serves: the settings handed to OkHttpFinal.init.
 */
package cn.finalteam.okhttpfinal;

public class OkHttpFinalConfiguration {
    final boolean debug;

    private OkHttpFinalConfiguration(Builder builder) {
        debug = builder.debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}
