/*
 * Checks the span lookup a header/footer adapter puts on a grid once attached: two tags plus a
 * header row and a full-span footer make four rows, header at 0, items at 1 and 2, footer at 3.
 * The lookup set on the grid before attaching records the positions it is asked, showing which
 * rows fall back to it and with which index.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.dalsatix.passstore.MainApplication;
import app.dalsatix.passstore.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A header/footer list on a grid (GridSpanSizeLookup): a full-span footer takes the whole row,
 * while the header row and the items keep the grid's own lookup, asked with inner positions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = MainApplication.class)
public class HeaderFooterGridTest {
    @Test
    public void footerTakesTheRowItemsKeepTheGridLookup() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.BaseAppTheme_Light);
        ArrayList tags = new ArrayList();
        tags.add("a");
        tags.add("b");
        TagEditAdapter adapter = new TagEditAdapter(null, context, tags);
        // Lets the footer take every span of the row instead of asking the grid's lookup.
        adapter.footerFullSpan = true;
        adapter.addFooter(new View(context), true);
        ArrayList<Integer> asked = new ArrayList<>();
        GridLayoutManager grid = new GridLayoutManager(context, 3);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                asked.add(position);
                return 2;
            }
        });
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(grid);
        list.setAdapter(adapter);

        // After setAdapter this is the adapter's lookup, not the one set above.
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        assertEquals(4, adapter.getItemCount());
        // The footer at position 3 gets all three spans without the grid's lookup being asked.
        assertEquals(3, lookup.getSpanSize(3));
        assertEquals(2, lookup.getSpanSize(1));
        assertEquals(2, lookup.getSpanSize(0));
        // Position 1 was asked as 0 and the header at 0 as -1: the index passed on is the adapter
        // position minus one.
        assertEquals("[0, -1]", asked.toString());
    }
}
