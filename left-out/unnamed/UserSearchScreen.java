/*
 * Base search panel that sets up a result list and a themed username field with key, text and
 * editor listeners, leaving the adapter and the search-ready step to subclasses. initListeners
 * uses the adapter and usernameField that initViews assigns, so calling it first fails with a null
 * pointer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

public abstract class UserSearchScreen extends BaseSearchPanel {
  public RecyclerView resultList;
  public ItemListAdapter adapter;
  public EditText usernameField;
  public View searchIcon;
  public ViewGroup localLayout;
  public ViewGroup remoteLayout;
  public ResultItemAnimator itemAnimator;
  public int searchMode;
  public int pendingState;
  public int selectedIndex;

  @Override
  public final void initViews() {
    super.initViews();
    localLayout = rootView.findViewById(R.id.layout_local);
    remoteLayout = rootView.findViewById(R.id.layout_remote);
    rootView.findViewById(R.id.search_bar);

    resultList =
        (RecyclerView) rootView.findViewById(R.id.recycler_view_select_result);
    rootView.getContext();
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(0);

    resultList.setLayoutManager(layoutManager);
    adapter = createAdapter();
    // The adapter returned by createAdapter is kept in the field for initListeners and is also
    // installed on the list.
    resultList.setAdapter((SelectResultAdapter) adapter);

    itemAnimator = new ResultItemAnimator();
    resultList.setItemAnimator(itemAnimator);

    usernameField =
        (EditText) rootView.findViewById(R.id.et_username);

    ThemeManager.companion.getClass();
    // Text and hint colours are read from the current theme once, at the time of this call.
    int color = ThemeManager.current.getColors().textColor;
    usernameField.setTextColor(color);
    int color2 =
        ThemeManager.current.getColors().hintColor;

    usernameField.setHintTextColor(color2);
    EditText.OnEditorActionListener editorActionListener = new UsernameEditorListener(0, this);
    usernameField.setOnEditorActionListener(editorActionListener);
    searchIcon = rootView.findViewById(R.id.ic_search);
  }

  public abstract SelectResultAdapter createAdapter();

  @Override
  public final void initListeners() {
    super.initListeners();

    // Result item clicks go to a callback bound to this screen through the adapter's click
    // listener.
    adapter.clickListener = new TaggedCallback(14, this);
    usernameField.addTextChangedListener(new SearchTextWatcher(2, this));
    usernameField.setOnKeyListener(new UsernameKeyListener(0, this));

    // The scroll listener is added to the base panel's listView rather than resultList, and it is
    // given the username field.
    RecyclerView recyclerView = listView;
    EditText editText = usernameField;
    int flags = DisplayUtils.flags;
    EditTextScrollListener scrollListener = new EditTextScrollListener(editText);
    recyclerView.oO0OOo0(scrollListener);
  }

  public abstract void onSearchReady();
}
