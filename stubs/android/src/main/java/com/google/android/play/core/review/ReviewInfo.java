// Stands in for Play Core's ReviewInfo (com.google.android.play:core, not served here).
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
