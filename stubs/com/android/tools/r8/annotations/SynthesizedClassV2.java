// Stand-in for R8's marker annotation on classes the desugarer synthesized.
package com.android.tools.r8.annotations;

public @interface SynthesizedClassV2 {
    int apiLevel();

    int kind();

    String versionHash();
}
