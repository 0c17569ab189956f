package unnamed;

import app.dalsatix.passstore.model.bean.AssociatedApp;
import app.dalsatix.passstore.model.bean.AssociatedDomain;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.bean.OverviewItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Finds the keys that may fill a form. A login matches when one of its apps is the requesting
 * package or one of its sites is the page's domain (or a parent of it). A card belongs to no app,
 * so every card is offered to a form asking for a card number. Runs off the main thread.
 */
public final class KeyEntityQuery {
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9][0-9 ()-]{5,}");

    public final boolean isOverview;
    public final int mode;
    public final String packageName;
    public final String domain;
    public final HashSet requestedKeys;
    public final int queryFlags;

    /**
     * packageName or domain may be null (not matched on). isOverview reads the overview column
     * instead of the encrypted key.
     */
    public KeyEntityQuery(boolean isOverview, int mode, String packageName, String domain, HashSet requestedKeys, int queryFlags) {
        this.isOverview = isOverview;
        this.mode = mode;
        this.packageName = packageName;
        this.domain = domain;
        this.requestedKeys = requestedKeys;
        this.queryFlags = queryFlags;
    }

    /**
     * The matching keys; focused is set on the logins whose account fits the form's field (an
     * email for an email field, a phone number for a phone field), and those come first.
     */
    public ArrayList<KeyEntity> run() {
        ArrayList<KeyEntity> result = new ArrayList<>();
        if (mode == 2) {
            if (requestedKeys.contains("creditCardNumber")) {
                result.addAll(DatabaseProvider.getDatabase().keyDao().listForAutofill(FilterMode.CREDIT_CARD));
            }
            return result;
        }
        if (mode != 1) {
            return result;
        }
        // Bit 0x10 is an email field; a phone field shares bit 8 with username and name, so the
        // hint itself tells it.
        boolean wantsEmail = (queryFlags & 0x10) != 0;
        boolean wantsPhone = requestedKeys.contains("phone");
        ArrayList<KeyEntity> others = new ArrayList<>();
        for (KeyEntity entity : DatabaseProvider.getDatabase().keyDao().listForAutofill(FilterMode.LOGIN, FilterMode.CONTACT)) {
            List apps;
            List domains;
            if (isOverview) {
                OverviewItem overview = entity.getOverview();
                if (overview == null) {
                    continue;
                }
                apps = overview.apps;
                domains = overview.domains;
            } else {
                KeyItem item = entity.getBean();
                apps = item.apps;
                domains = item.domains;
            }
            if (!matchesApp(apps, packageName) && !matchesDomain(domains, domain)) {
                continue;
            }
            String account = entity.getTitle(isOverview);
            entity.focused = account != null
                    && (wantsEmail && account.contains("@") || wantsPhone && PHONE.matcher(account).matches());
            (entity.focused ? result : others).add(entity);
        }
        result.addAll(others);
        return result;
    }

    /**
     * The stored key a submitted form updates, or null for a new one. A card is found by its
     * number alone; a login by its account together with the app (or the page's domain).
     */
    public static KeyEntity findKeyEntity(int mode, String key, String packageName, String domain) {
        if (key == null) {
            return null;
        }
        if (mode == 2) {
            for (KeyEntity entity : DatabaseProvider.getDatabase().keyDao().listForAutofill(FilterMode.CREDIT_CARD)) {
                if (key.equals(FieldHelper.findValue("number", entity.getBean().inputItems))) {
                    return entity;
                }
            }
            return null;
        }
        for (KeyEntity entity : DatabaseProvider.getDatabase().keyDao().listForAutofill(FilterMode.LOGIN, FilterMode.CONTACT)) {
            KeyItem item = entity.getBean();
            if (key.equals(item.username) && (matchesApp(item.apps, domain == null ? packageName : null)
                    || matchesDomain(item.domains, domain))) {
                return entity;
            }
        }
        return null;
    }

    public static boolean matchesApp(List apps, String packageName) {
        if (apps == null || packageName == null) {
            return false;
        }
        for (Object app : apps) {
            if (packageName.equals(((AssociatedApp) app).getIdentifier())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The page's domain is the site's host or below it; "www." is ignored on both.
     */
    public static boolean matchesDomain(List domains, String domain) {
        if (domains == null || domain == null) {
            return false;
        }
        String page = stripWww(domain);
        for (Object o : domains) {
            String host = ((AssociatedDomain) o).host;
            if (host == null || host.length() == 0) {
                continue;
            }
            host = stripWww(host);
            if (page.equals(host) || page.endsWith("." + host)) {
                return true;
            }
        }
        return false;
    }

    private static String stripWww(String host) {
        host = host.toLowerCase(Locale.ROOT);
        return host.startsWith("www.") ? host.substring(4) : host;
    }
}
