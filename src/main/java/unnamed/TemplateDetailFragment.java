package unnamed;

/**
 * The keys of one template (argument template_id), shown in the categories tab; the archive
 * template lists the archived keys.
 */
public final class TemplateDetailFragment extends KeyListFragment {
    @Override
    public boolean isArchiveMode() {
        return TemplateIds.archive.equals(templateId);
    }

    @Override
    public String getToolbarTitle() {
        if (TemplateIds.archive.equals(templateId)) {
            return TemplateRepository.archiveTemplate.getTitle();
        }
        return TemplateRepository.findTemplateName(templateId);
    }
}
