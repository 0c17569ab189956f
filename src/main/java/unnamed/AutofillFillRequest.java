/*
 * Works from a FillContext built over the given assist structure. Without an entity id, it gathers
 * key fills for the requesting package plus that package's screen datasets into one FillResponse.
 * With an id, it loads that key, calls getBean on it and returns a single Dataset. Both paths call
 * requireContext, which throws if the fragment is no longer attached.
 */
package unnamed;

import android.app.assist.AssistStructure;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;

import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.filling.autofill.AppAutoFillService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;

/**
 * Answers an autofill request with datasets for the requesting app, or with one dataset for a
 * single stored key. Runs off the main thread.
 */
public final class AutofillFillRequest implements Callable<FillResult> {
    public final android.app.assist.AssistStructure structure;
    public final boolean manualRequest;
    public final String entityId;
    public final PwdSettingFragment fragment;
    public final InlineSpec featureFlags;

    public AutofillFillRequest(AssistStructure assist, String targetId, boolean forced, PwdSettingFragment fragment, InlineSpec featureFlags) {
        this.structure = assist;
        this.entityId = targetId;
        this.manualRequest = forced;
        this.fragment = fragment;
        this.featureFlags = featureFlags;
    }

    @Override
    public final FillResult call() {
        final FillResponse response;
        final FillContext fc = new FillContext();
        fc.structure = this.structure;
        // The request and the package hint are read from the context only after init(false).
        fc.init(false);
        final FillRequest req = fc.request;
        // A null id and an empty id both take the whole-package path.
        if (this.entityId == null || this.entityId.length() == 0) {
            ArrayList fill = KeyFillBuilder.buildFills(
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
                    fill,
                    AppAutoFillService.createScreenDatasets(this.fragment.requireContext(),
                            this.structure.getActivityComponent().getPackageName(), req)
            );
            return new FillResult(response);
        }
        // The id must parse as a long, and a non-numeric id throws NumberFormatException here.
        KeyEntity entity = DatabaseProvider.getDatabase().keyDao().findById(Long.parseLong(this.entityId));
        // findById may return null; decrypting is then skipped and build receives null.
        if (entity != null) {
            entity.getBean();
        }
        // The set of requested keys picks the fill mode through resolveMode.
        HashSet flags = req.requestedKeys;
        FillItem item = KeyFillBuilder.buildFill(entity, false, KeyFlags.resolveMode(flags), req, this.manualRequest);
        // A null item fails the task rather than sending an empty response.
        if(item == null) {
            throw new IllegalArgumentException();
        }

        // The single dataset uses the same feature flags and request as the whole-package
        // response.
        Dataset dataset = DatasetFactory.createDataset(this.fragment.requireContext(), this.featureFlags, req, item, false, null);
        return new FillResult(dataset);
    }
}
