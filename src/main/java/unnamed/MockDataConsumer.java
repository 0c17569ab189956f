package unnamed;

import app.dalsatix.passstore.R;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Tells how many mock keys MockDataSource added.
 */
public final class MockDataConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer count) {
        ToastHelper.show(ResourceHelper.getFormatted(R.string.tip_mock_data_added, count));
    }
}
