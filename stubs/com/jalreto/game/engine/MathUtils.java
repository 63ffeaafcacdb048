/*
 * Part of the engine replacement: the moves from a to b as t goes from 0 to 1.
 */
package com.jalreto.game.engine;

public final class MathUtils {

	public static float lerpLinear(float a, float b, float t) {
		return a + (b - a) * t;
	}

	/** Fast at first, slowing down into b. */
	public static float lerpDecelerate(float a, float b, float t) {
		float u = 1 - Math.min(1, t);
		return a + (b - a) * (1 - u * u);
	}

	/** Goes a little past b, then settles on it; t past 1 stays on b. */
	public static float lerpOvershoot(float a, float b, float t) {
		float u = Math.min(1, t) - 1;
		return a + (b - a) * (u * u * (3 * u + 2) + 1);
	}
}
