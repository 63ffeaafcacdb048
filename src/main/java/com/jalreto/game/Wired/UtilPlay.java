/*
 * Geometry and dot-state helpers for the play stage.
 */
package com.jalreto.game.Wired;

public class UtilPlay {
	
	/**
	 * s and t are the crossing's fractional positions along the two segments. A zero denominator
	 * means the segments are parallel or collinear, which is reported as no crossing even when
	 * they overlap, and touching endpoints count as crossing.
	 */
	public static final boolean segmentIntersect(ObjectDot aStart, ObjectDot aEnd, ObjectDot bStart, ObjectDot bEnd) {
		float dx = aEnd.x - aStart.x;
		float dy = aEnd.y - aStart.y;
		float da = bEnd.x - bStart.x;
		float db = bEnd.y - bStart.y;
		if (da * dy - db * dx == 0)
			return(false);
		float s = (dx * (bStart.y - aStart.y) + dy * (aStart.x - bStart.x)) / (da * dy - db * dx);
		float t = (da * (aStart.y - bStart.y) + db * (bStart.x - aStart.x)) / (db * dx - da * dy);
		if (s >= 0 && s <= 1&& t >= 0 && t <= 1)
			return (true);
		return (false);
	}
	
	/**
	 * Stops at the first dot in StagePlay.gaDots with isActive set; an empty list gives false.
	 */
	public static boolean anotherDotIsActive(){
		boolean b = false;
		for (int j = 0; j < StagePlay.gaDots.size(); j++) {
			if (StagePlay.gaDots.get(j).isActive) {
				b = true;
				break;
			}					 
		}
		return b;
	}
}
