/*
 * Keeps the site chips of a FlowLayout in step with the domains list. askDomain reads an address,
 * parse normalises it, and a new entry goes into the list and gets a chip. A chip's close icon
 * takes its entry out of the same list and removes the chip. refresh adds the add chip at the end
 * of the row. Once that chip exists, addDomainView inserts site chips in front of it, which relies
 * on the add chip staying the last child.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.AssociatedDomain;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import toolkit.ui.widget.viewgroup.FlowLayout;

/**
 * The web sites of the login form (layout_domains): a chip per site, whose close icon removes
 * it, and an add chip that asks for a site's address.
 */
public final class DomainListHolder {
    public FlowLayout container;
    public List<AssociatedDomain> domains;
    public TagChip addChip;

    public final void addDomainView(AssociatedDomain domain) {
        TagChip chip = ChipFactory.INSTANCE.createCloseChip(container.getContext());
        chip.setEllipsize(TextUtils.TruncateAt.END);
        chip.setText(domain.host);
        chip.setTag(domain);
        // The view passed to this listener is the chip, so removing it takes away this one chip.
        // The list entry is removed by identity with the captured domain object.
        chip.setOnCloseIconClickListener(view -> {
            if (domains != null) {
                domains.remove(domain);
            }
            container.removeView(view);
        });
        // With the add chip present, a site chip goes just before it: for 3 children (2 chips and
        // the add chip) the new chip goes at index 2. Before refresh has run, chips are simply
        // appended.
        int position = container.getChildCount();
        if (addChip != null) {
            position--;
        }
        container.addView(chip, position);
    }

    /**
     * Puts the add chip at the end of the row, once.
     */
    public final void refresh() {
        if (addChip == null) {
            addChip = ChipFactory.INSTANCE.createAddChip(container.getContext());
            addChip.setText(R.string.label_domain_add);
            addChip.setOnClickListener(view -> askDomain(view.getContext()));
            container.addView(addChip);
        }
    }

    public final void askDomain(Context context) {
        EditText input = (EditText) LayoutInflater.from(context).inflate(R.layout.dialog_item_name, null, false);
        input.setHint(R.string.label_domain_hint);
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.label_domain_add)
                .setView(input)
                .setNegativeButton(R.string.word_cancel, null)
                .setPositiveButton(R.string.word_ok, (dialog, which) -> {
                    AssociatedDomain domain = parse(input.getText().toString());
                    if (domain == null) {
                        return;
                    }
                    // The list is made on the first added site when none was set.
                    if (domains == null) {
                        domains = new ArrayList<>();
                    }
                    // Whether an entry is a duplicate is decided by AssociatedDomain's equals, so
                    // the same site can't be added twice.
                    if (!domains.contains(domain)) {
                        domains.add(domain);
                        addDomainView(domain);
                    }
                })
                .show();
    }

    /**
     * "example.com", "https://example.com/login" and the like: the scheme (https when none is
     * given) and the host in lower case. Null for text with no host.
     */
    public static AssociatedDomain parse(String text) {
        String value = text.trim();
        String scheme = "https";
        int separator = value.indexOf("://");
        // The scheme is taken only when "://" comes after at least one character, and it is
        // lower-cased.
        if (separator > 0) {
            scheme = value.substring(0, separator).toLowerCase(Locale.ROOT);
            value = value.substring(separator + 3);
        }
        int end = value.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int index = value.indexOf(c);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        String host = value.substring(0, end).toLowerCase(Locale.ROOT);
        // Text that is blank or holds a space, such as "my site", gives no domain, and the dialog
        // then adds nothing.
        if (host.isEmpty() || host.contains(" ")) {
            return null;
        }
        AssociatedDomain domain = new AssociatedDomain();
        domain.scheme = scheme;
        domain.host = host;
        return domain;
    }
}
