/*
 * Deletes text around a collapsed cursor in an Editable and widens the range to cover every
 * TargetSpan it touches, so those spans are removed whole. Counts are in chars, or in whole code
 * points when inCodePoints is set; in that mode a broken surrogate pair cancels the delete. The
 * delete runs as one batch edit on the given BatchEditor. The method returns false, leaving the
 * text unchanged, for invalid input, a non-collapsed selection or a range with no TargetSpan.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;

public class EditableDeleter {
    public static boolean deleteSpanText(BatchEditor batchEditor, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Null text or a negative count is rejected before the selection is read.
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed cursor qualifies; a missing selection (-1) or a selected range returns
        // false.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int end;
        if (inCodePoints) {
            // step back over whole code points; a broken surrogate pair gives -1
            int remainingBefore = Math.max(beforeLength, 0);
            int length = editable.length();
            if (selectionStart < 0 || length < selectionStart || remainingBefore < 0) {
                selectionStart = -1;
            } else {
                // pendingSurrogate means a low surrogate was passed and its high surrogate must
                // come next. Example: "a" followed by a pair at 1..2, cursor 3, beforeLength 1.
                // Index 2 is low, so pending is set; index 1 is high, so the count drops to 0 and
                // the start becomes 1.
                boolean pendingSurrogate = false;
                while (remainingBefore != 0) {
                    selectionStart--;
                    if (selectionStart < 0) {
                        // Running past the start of the text stops at 0, unless half a pair is
                        // still pending.
                        selectionStart = pendingSurrogate ? -1 : 0;
                        break;
                    }
                    char ch = editable.charAt(selectionStart);
                    if (pendingSurrogate) {
                        if (!Character.isHighSurrogate(ch)) {
                            selectionStart = -1;
                            break;
                        }
                        remainingBefore--;
                        pendingSurrogate = false;
                    } else if (Character.isSurrogate(ch)) {
                        if (Character.isHighSurrogate(ch)) {
                            // Meeting a high surrogate first means the cursor sat between the two
                            // halves of a pair.
                            selectionStart = -1;
                            break;
                        }
                        pendingSurrogate = true;
                    } else {
                        remainingBefore--;
                    }
                }
            }
            // step forward over whole code points; a broken surrogate pair gives -1
            int remainingAfter = Math.max(afterLength, 0);
            end = editable.length();
            if (selectionEnd < 0 || end < selectionEnd || remainingAfter < 0) {
                end = -1;
            } else {
                boolean pendingSurrogate = false;
                // This mirrors the backward walk: a high surrogate sets pending and must be
                // followed by a low one. Example: a pair then "b", cursor 0, afterLength 1. Index
                // 0 is high, so pending is set; index 1 is low, so the count reaches 0 and end
                // becomes 2.
                while (true) {
                    if (remainingAfter == 0) {
                        end = selectionEnd;
                        break;
                    }
                    // Reaching the end of the text with count left keeps end at the text length,
                    // unless half a pair is pending.
                    if (selectionEnd >= end) {
                        if (pendingSurrogate) {
                            end = -1;
                        }
                        break;
                    }
                    char ch = editable.charAt(selectionEnd);
                    if (pendingSurrogate) {
                        if (!Character.isLowSurrogate(ch)) {
                            end = -1;
                            break;
                        }
                        remainingAfter--;
                        selectionEnd++;
                        pendingSurrogate = false;
                    } else if (Character.isSurrogate(ch)) {
                        if (Character.isLowSurrogate(ch)) {
                            end = -1;
                            break;
                        }
                        selectionEnd++;
                        pendingSurrogate = true;
                    } else {
                        remainingAfter--;
                        selectionEnd++;
                    }
                }
            }
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            // In char mode the range is clamped to the text instead of failing: cursor 2 with
            // beforeLength 5 gives start 0.
            end = Math.min(selectionEnd + afterLength, editable.length());
            selectionStart = Math.max(selectionStart - beforeLength, 0);
        }
        // Only TargetSpan spans overlapping the range count; if there are none, nothing is
        // deleted, even though the counts asked for a delete.
        TargetSpan[] spans = (TargetSpan[]) editable.getSpans(selectionStart, end, TargetSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (TargetSpan targetSpan : spans) {
            int spanStart = editable.getSpanStart(targetSpan);
            int spanEnd = editable.getSpanEnd(targetSpan);
            // Each span stretches the range to its full extent. Example: range 4..6 and a span at
            // 2..8 delete 2..8.
            selectionStart = Math.min(spanStart, selectionStart);
            end = Math.max(spanEnd, end);
        }
        // Clamping keeps the delete bounds inside the current text.
        int deleteStart = Math.max(selectionStart, 0);
        int deleteEnd = Math.min(end, editable.length());
        // Wrapping the delete in begin and end batch edit groups it as a single edit.
        batchEditor.beginBatchEdit();
        editable.delete(deleteStart, deleteEnd);
        batchEditor.endBatchEdit();
        return true;
    }
}
