/*
 * Callback that reports a new score together with the score it replaced.
 */
package com.talmeto.application.utils.views;

public interface OnScoreChangedListener {
	public void onScoreChanged(int currentScore, int previousScore);
}
