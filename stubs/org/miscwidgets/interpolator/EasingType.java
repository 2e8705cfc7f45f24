/*
 * Stand-in for the misc-widgets library's easing types (org.miscwidgets.interpolator), which no
 * package registry serves.
 */
package org.miscwidgets.interpolator;

public class EasingType {

    public enum Type {
        /** The easing happens at the end of the motion. */
        OUT
    }
}
