/*
 * Supplies and fills the pages of the item popup. createPage decides which page sits at a
 * position, and getOrCreatePage builds each kind's page once, caches it by position and wires its
 * callbacks. bindPage copies the current FormModel values into a page. Pages report back through
 * PageCallback instances tagged 0 to 3, and new option rows make the scroll view jump to the end.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The item-type popup: the first page offers the kinds of item (FormDefaultItems), the second the
 * chosen kind's page. initialPage is that page's position; -1 until a kind is chosen.
 */
public final class FormPagerAdapter extends PopupWindow2 {
   /**
    * Holds pages by position, so each page and its callbacks are created once and then reused.
    */
   public final HashMap pageCache = new HashMap();
   public int initialPage;
   /**
    * The kind list, built lazily and then reused.
    */
   public ListPage currentPage;
   public int pageIndex;
   /**
    * May be null, in which case bindPage falls back to empty defaults.
    */
   public FormModel formModel;

   public FormPagerAdapter(Context context, int initialPage) {
      super(context);
      this.initialPage = initialPage;
   }

   @Override
   public final ToolbarHost createPage(int position) {
      int initialPage = this.initialPage;
      if (position == 0) {
         // With a kind preset and no kind list built yet, position 0 shows that kind's page
         // directly. Once the list exists, position 0 keeps showing the list.
         if (initialPage != -1 && this.currentPage == null) {
            return this.getOrCreatePage(initialPage);
         } else {
            if (this.currentPage == null) {
               Context context = this.context;
               List items = FormDefaultItems.ITEMS;
               ListPage page = new ListPage(-1, context, new ArrayList(items));
               page.callback = new PageCallback(this, 0);
               this.currentPage = page;
            }

            return this.currentPage;
         }
      } else {
         // Any other position shows the chosen kind's page. With initialPage at -1 that is a
         // ListPage of IconFactory items, since getOrCreatePage treats unknown positions that way.
         return this.getOrCreatePage(initialPage);
      }
   }

   @Override
   public final void bindPage(ToolbarHost page) {
      if (page instanceof ListPage) {
         ListPage listPage = (ListPage)page;
         FormModel model = this.formModel;
         Integer selected;
         int selectedIndex;
         // No model, or a model with no selection, gives -1.
         if (model != null && (selected = model.getSelectedIndex()) != null) {
            selectedIndex = selected;
         } else {
            selectedIndex = -1;
         }

         listPage.selectedIndex = selectedIndex;
      }

      boolean isTextPage = page instanceof TextPage;
      String text = null;
      List items = null;
      if (isTextPage) {
         TextPage textPage = (TextPage)page;
         FormModel model = this.formModel;
         if (model != null) {
            text = model.getText();
         }

         EditText editText = textPage.editText;
         // Empty or null text marks the page as cleared. Otherwise the text is set, postAction is
         // posted to the field, and the helper text is derived from the text.
         if (TextUtils.isEmpty(text)) {
            textPage.cleared = true;
         } else {
            editText.setText(text);
            editText.post(textPage.postAction);
            textPage.inputLayout.setHelperText(TextPage.helperText(text));
         }

         textPage.selectedView.setSelected(textPage.type == 10);
      } else if (page instanceof SearchBarController) {
         SearchBarController searchBar = (SearchBarController)page;
         SearchBarController.OptionAdapter adapter = searchBar.adapter;
         FormModel model = this.formModel;
         if (model != null) {
            items = model.getItems();
         }

         // Without model items, the page starts with two empty options.
         if (items == null) {
            searchBar.values = CollectionsKt.arrayListOf(new String[]{"", ""});
         } else {
            searchBar.values = new ArrayList(items);
         }

         adapter.setItems(searchBar.values);
         boolean canAdd;
         // Adding stays possible below 10 options: with 9 the button is enabled, and with 10 it is
         // disabled.
         if (adapter.getItemCount() < 10) {
            canAdd = true;
         } else {
            canAdd = false;
         }

         searchBar.addButton.setEnabled(canAdd);
      }

   }

   public final ToolbarHost getOrCreatePage(int position) {
      // Callbacks are attached only when a page is created, so a cached page is returned as it is.
      Integer key = position;
      HashMap cache = this.pageCache;
      ToolbarHost page = (ToolbarHost)cache.get(key);
      if (page == null) {
         Context context = this.context;
         ToolbarHost created;
         // Position 1 is the text page and position 2 the option list; 0 or any other value gives
         // a ListPage of IconFactory items.
         if (position != 0) {
            if (position != 1) {
               if (position != 2) {
                  List items = IconFactory.ITEMS;
                  created = new ListPage(0, context, new ArrayList(items));
               } else {
                  NestedScrollView scrollView = this.scrollView;
                  // scrollView may be null here, in which case the option page gets null.
                  NestedScrollView view = scrollView == null ? null : scrollView;
                  created = new SearchBarController(context, view);
               }
            } else {
               created = new TextPage(context);
            }
         } else {
            List items = IconFactory.ITEMS;
            created = new ListPage(0, context, new ArrayList(items));
         }

         cache.put(position, created);
         if (created instanceof ListPage) {
            ((ListPage)created).callback = new PageCallback(this, 1);
         }

         if (created instanceof TextPage) {
            ((TextPage)created).callback = new PageCallback(this, 2);
            return created;
         }

         if (created instanceof SearchBarController) {
            SearchBarController searchBar = (SearchBarController)created;
            // New option rows call scrollToEnd.
            searchBar.itemCallback = this::scrollToEnd;
            searchBar.listener = new PageCallback(this, 3);
         }

         return created;
      }

      return page;
   }

   /**
    * A new option row shows at the end of the page.
    */
   public final void scrollToEnd() {
      // post defers fullScroll to a later turn of the UI queue instead of running it now.
      scrollView.post(() -> scrollView.fullScroll(android.view.View.FOCUS_DOWN));
   }
}
