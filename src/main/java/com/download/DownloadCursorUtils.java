/*
 * Static position checks and moves for a DownloadCursor, each built only from getPosition,
 * getCount and moveToPosition.
 */
package com.download;

import com.google.android.exoplayer2.offline.DownloadCursor;

/** Utilities for {@link DownloadCursor}. */
public final class DownloadCursorUtils {

  public static boolean isFirst(DownloadCursor cursor) {
    return cursor.getPosition() == 0 && cursor.getCount() != 0;
  }

  public static boolean isLast(DownloadCursor cursor) {
    int count = cursor.getCount();
    // With count 3, only position 2 is last; the count check keeps position -1 on an empty cursor
    // from matching.
    return cursor.getPosition() == count - 1 && count != 0;
  }

  public static boolean isBeforeFirst(DownloadCursor cursor) {
    // An empty cursor counts as both before first and after last, whatever position it reports.
    return cursor.getCount() == 0 || cursor.getPosition() == -1;
  }

  public static boolean isAfterLast(DownloadCursor cursor) {
    return cursor.getCount() == 0 || cursor.getPosition() == cursor.getCount();
  }

  public static boolean moveToFirst(DownloadCursor cursor) {
    return cursor.moveToPosition(0);
  }

  public static boolean moveToLast(DownloadCursor cursor) {
    // On an empty cursor this asks for position -1, and the result is whatever moveToPosition
    // returns for it.
    return cursor.moveToPosition(cursor.getCount() - 1);
  }

  public static boolean moveToNext(DownloadCursor cursor) {
    return cursor.moveToPosition(cursor.getPosition() + 1);
  }

  public static boolean moveToPrevious(DownloadCursor cursor) {
    return cursor.moveToPosition(cursor.getPosition() - 1);
  }
}
