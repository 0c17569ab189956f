package unnamed;

/**
 * Keeps the import screen's confirm button in step with the chosen keys: it names how many there
 * are, and is off when there are none.
 */
public final class SelectionListener extends ItemSelection.Observer {
    public final ImportKeyFragment fragment;

    public SelectionListener(ImportKeyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update() {
        int count = fragment.selection.state.size();
        fragment.confirmButton.setEnabled(count > 0);
        fragment.confirmButton.setText(ResourceHelper.getFormatted(app.dalsatix.passstore.R.string.import_confirm_count, count));
    }
}
