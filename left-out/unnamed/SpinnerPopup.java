/*
 * Drop-down popup for an AppCompatSpinner. The constructor anchors a modal, focusable popup to the
 * spinner and sets its item click listener. show sizes and positions the popup, displays it, and
 * then checks the spinner's current selection in the list. computeContentWidthAndOffset derives
 * the width from the spinner's drop-down width setting and the horizontal offset from the padding
 * and horizontalOffset. On a first showing, a global layout watcher is registered on the spinner's
 * view tree and handed, with this popup, to the dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;

import app.dalsatix.passstore.R;

public final class SpinnerPopup extends DropdownPopupState implements PopupContract {
   public final Rect tempRect;
   public final AppCompatSpinner spinner;
   /**
    * Set by setAdapter and used by computeContentWidthAndOffset to measure content width. It stays
    * null until an adapter is set.
    */
   public DropdownAdapter adapter;
   public CharSequence hintText;
   /**
    * Extra horizontal shift applied when the popup is placed. It is added in LTR and subtracted in
    * RTL.
    */
   public int horizontalOffset;

   public SpinnerPopup(AppCompatSpinner spinner, Context context, AttributeSet attrs) {
      super(context, attrs, R.attr.spinnerStyle, 0);
      this.spinner = spinner;
      this.tempRect = new Rect();
      super.anchorView = spinner;
      super.modal = true;
      super.popupWindow.setFocusable(true);
      super.itemClickListener = new DropdownItemClickListener(0, this);
   }

   @Override
   public final CharSequence getHintText() {
      return this.hintText;
   }

   @Override
   public final void setHintText(CharSequence hintText) {
      this.hintText = hintText;
   }

   @Override
   public final void show(int textDirection, int textAlignment) {
      PopupWindow popupWindow = this.popupWindow;
      // Captured before super.show so the layout watcher and dismiss listener are added only on a
      // first showing, not on every re-show.
      boolean isShowing = popupWindow.isShowing();
      // Size and offset must be set before super.show so the popup opens with them.
      computeContentWidthAndOffset();
      // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED: the popup window does not need the soft
      // keyboard.
      popupWindow.setInputMethodMode(2);
      super.show();
      DropdownListView listView = this.dropDownList;
      // Mode 1 is ListView.CHOICE_MODE_SINGLE, so the selected item can be shown as checked.
      listView.setChoiceMode(1);
      listView.setTextDirection(textDirection);
      listView.setTextAlignment(textAlignment);
      AppCompatSpinner spinner = this.spinner;
      int selectedPosition = spinner.getSelectedItemPosition();
      DropdownListView listView2 = this.dropDownList;
      // The selection is restored only if the popup did appear and its list exists.
      if (popupWindow.isShowing()) {
         if (listView2 != null) {
            listView2.setListSelectionHidden(false);
            listView2.setSelection(selectedPosition);
            if (listView2.getChoiceMode() != 0) {
               listView2.setItemChecked(selectedPosition, true);
            }
         }
      }
      if (!isShowing) {
         ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
         if (viewTreeObserver != null) {
            GlobalLayoutWatcher globalLayoutWatcher = new GlobalLayoutWatcher(1, this);
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutWatcher);
            PopupDismissListener dismissListener = new PopupDismissListener(this, globalLayoutWatcher);
            popupWindow.setOnDismissListener(dismissListener);
         }
      }
   }

   @Override
   public final void setHorizontalOffset(int i) {
      this.horizontalOffset = i;
   }

   @Override
   public final void setAdapter(ListAdapter listAdapter) {
      super.setAdapter(listAdapter);
      // super.setAdapter runs first. A ListAdapter that is not a DropdownAdapter then throws
      // ClassCastException, after the parent has already taken the adapter.
      this.adapter = (DropdownAdapter)listAdapter;
   }

   public final void computeContentWidthAndOffset() {
      PopupWindow popupWindow = this.popupWindow;
      Drawable background = popupWindow.getBackground();
      AppCompatSpinner spinner = this.spinner;
      // Background padding is read into the spinner's own mTempRect, not into this.tempRect.
      Rect tempRect = spinner.mTempRect;
      int offset = 0;
      // With a background, the offset cancels its padding: in RTL (direction 1) it moves right by
      // the right padding, in LTR left by the left padding. Without a background, the rect's sides
      // are zeroed for the width math below.
      if (background != null) {
         background.getPadding(tempRect);
         if (spinner.getLayoutDirection() == 1) {
            offset = tempRect.right;
         } else {
            offset = -tempRect.left;
         }
      } else {
         tempRect.right = 0;
         tempRect.left = 0;
      }
      int leftPadding = spinner.getPaddingLeft();
      int rightPadding = spinner.getPaddingRight();
      int spinnerWidth = spinner.getWidth();
      int dropDownWidth = spinner.mDropDownWidth;
      // -2 sizes the popup to its content, -1 to the spinner's inner width
      if (dropDownWidth == -2) {
         int contentWidth = spinner.compatMeasureContentWidth(this.adapter, popupWindow.getBackground());
         // Caps the content at the screen width minus the background padding. A 1080 px screen
         // with 16 px on each side allows 1048.
         int availableWidth = spinner.getContext().getResources().getDisplayMetrics().widthPixels - tempRect.left - tempRect.right;
         if (contentWidth > availableWidth) {
            contentWidth = availableWidth;
         }
         // The popup is never narrower than the spinner's inner width.
         int max = Math.max(contentWidth, spinnerWidth - leftPadding - rightPadding);
         this.setWidth(max);
      } else if (dropDownWidth == -1) {
         this.setWidth(spinnerWidth - leftPadding - rightPadding);
      } else {
         this.setWidth(dropDownWidth);
      }
      // In RTL the popup's right edge lines up inside the spinner's right padding. For example,
      // width 400, right padding 10, popup 300 and offsets 0 give 90. In LTR the popup starts at
      // the left padding plus horizontalOffset plus offset.
      if (spinner.getLayoutDirection() == 1) {
         leftPadding = spinnerWidth - rightPadding - this.popupWidth - this.horizontalOffset + offset;
      } else {
         leftPadding = leftPadding + this.horizontalOffset + offset;
      }
      this.dropDownHorizontalOffset = leftPadding;
   }
}
