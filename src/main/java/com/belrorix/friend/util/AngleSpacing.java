/*
 * Maps an angle in degrees to a step size by 60-degree bands: 5 around 0 and 240, 10 around 60,
 * 180 and 300, 15 around 120; for example, 100 gives 15.
 */
package com.belrorix.friend.util;

public class AngleSpacing {

    public static int getStepForAngle(int angle) {
        int step = 5;

        if ((angle >= 0 && angle <= 30) || (angle >= 331 && angle <= 360)) {
            step = 5;
        }
        else if (angle >= 31 && angle <= 90) {
            step = 10;
        }
        else if (angle >= 91 && angle <= 150) {
            step = 15;
        }
        else if (angle >= 151 && angle <= 210) {
            step = 10;
        }
        else if (angle >= 211 && angle <= 270) {
            step = 5;
        }
        else if (angle >= 271 && angle <= 330) {
            step = 10;
        }
        else {
            // Only angles below 0 or above 360 reach here, and they get 0.
            step = 0;
        }

        return step;
    }
}
