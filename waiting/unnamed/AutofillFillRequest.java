package unnamed;

import android.app.assist.AssistStructure;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;

import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Answers an autofill request with datasets for the requesting app, or with one dataset for a
 * single stored key.
 */
public final class AutofillFillRequest implements FillRequestHandler {
    public final android.app.assist.AssistStructure structure;
    public final boolean manualRequest;
    public final String entityId;
    public final PwdSettingFragment fragment;
    public final FeatureFlags featureFlags;

    public AutofillFillRequest(AssistStructure assist, String targetId, boolean forced, PwdSettingFragment fragment, FeatureFlags featureFlags) {
        this.structure = assist;
        this.entityId = targetId;
        this.manualRequest = forced;
        this.fragment = fragment;
        this.featureFlags = featureFlags;
    }

    @Override
    public final void onFillRequest(FillCallback fillCallback) {
        final FillResponse response;
        final FillContext fc = new FillContext();
        fc.structure = this.structure;
        // The structure is assigned before init, and request and packageHint are read only after
        // it.
        fc.init(false);
        final FillRequest req = fc.request;
        // A null or empty entityId means no single key was chosen, so datasets are built from the
        // activity's package name.
        if (this.entityId == null || this.entityId.length() == 0) {
            ArrayList fill = KeyFillBuilder.buildList(
                    this.structure.getActivityComponent().getPackageName(),
                    fc.packageHint,
                    false,
                    req
            );
            response = DatasetFactory.createResponse(
                    this.fragment.requireContext(),
                    false,
                    0,
                    null,
                    fc,
                    this.featureFlags,
                    req,
                    fill
            );
            fillCallback.respond(new FillResult(response));
            return;
        }
        // Long.parseLong throws NumberFormatException for an id that is not a decimal long.
        KeyEntity entity = (KeyEntity) AppDatabase.getInstance().keyDao().findById(Long.parseLong(this.entityId));
        // findById may return null; prepare is then skipped and build receives null.
        if (entity != null) {
            entity.prepare();
        }
        HashSet flags = req.flags;
        FillItem item = KeyFillBuilder.build(entity, false, KeyFlags.resolve(flags), req, this.manualRequest);
        // A null item fails the callback rather than sending an empty response.
        if(item == null) {
            fillCallback.fail(new IllegalArgumentException());
            return;
        }

        Dataset dataset = DatasetFactory.createDataset(this.fragment.requireContext(), this.featureFlags, req, item, false, null);
        fillCallback.respond(new FillResult(dataset));
    }
}
