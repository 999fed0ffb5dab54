// Stand-in of Create's LerpedFloat.
package com.simibubi.create.foundation.utility.animation;

public class LerpedFloat {
    private float value;

    public float getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = (float) value;
    }

    /**
     * Steps at once, without Create's tickChaser.
     */
    public void chase(double target, double step) {
        value = (float) (value < target ? Math.min(target, value + step) : Math.max(target, value - step));
    }
}
