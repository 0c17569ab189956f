package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.AssociatedDomain;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.bean.TwoStepCode;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvMalformedLineException;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Reads another manager's CSV export into the keys to list for import. The first row is the
 * header: the source's ColumnMapping finds its columns there, and a header without one of the
 * columns the source must have gives no keys and a message. Each later row becomes a key, unless
 * it cannot be read (illegal) or the vault or an earlier row already holds it (duplicate); a row
 * with the title and username of a key of the vault but other values replaces that key
 * (overwrite). The counts are left in the fragment's importResult. Runs on an io thread with the
 * vault unlocked.
 */
public final class AnalyzeTask implements Callable<List<ListItem>> {
    public final int type;
    public final ImportKeyFragment fragment;
    public final Uri uri;

    public AnalyzeTask(int type, ImportKeyFragment fragment, Uri uri) {
        this.type = type;
        this.fragment = fragment;
        this.uri = uri;
    }

    /**
     * The header map of an import source (ImportDialog's 1 to 12), or null for a source whose map
     * is not in this build.
     */
    public static ColumnMapping mappingFor(int type) {
        switch (type) {
            case 3:
                return new CredentialFieldIndexes();
            case 4:
                return new PasswordFieldMap();
            case 10:
                return new LoginFormIndices();
            case 12:
                return new LoginColumnIndexes();
            default:
                return null;
        }
    }

    @Override
    public List<ListItem> call() throws Exception {
        ImportResult result = new ImportResult();
        fragment.importResult = result;
        ArrayList<ListItem> items = new ArrayList<>();
        ColumnMapping mapping = mappingFor(type);
        if (mapping == null) {
            result.message = ResourceHelper.getString(R.string.import_error_source_unsupported);
            return items;
        }
        InputStream in = AppContext.application.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try (CSVReader reader = new CSVReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String[] header = reader.readNext();
            if (header != null) {
                for (int i = 0; i < header.length; i++) {
                    // A file saved with a byte order mark has it before the first header.
                    mapping.setColumnIndex(i, header[i].replace("\uFEFF", "").trim());
                }
            }
            if (header == null || !mapping.isComplete()) {
                result.message = ResourceHelper.getString(R.string.import_error_column_missing);
                return items;
            }
            List<KeyEntity> vault = AccountStateHolder.accountState.settings.loadKeys(false);
            HashSet<List<String>> seen = new HashSet<>();
            String[] row;
            while (true) {
                try {
                    row = reader.readNext();
                } catch (CsvMalformedLineException e) {
                    // An unclosed quote runs to the end of the file: that row is illegal and no
                    // row follows it.
                    result.illegalCount++;
                    break;
                }
                if (row == null) {
                    break;
                }
                if (row.length == 1 && row[0].trim().isEmpty()) {
                    continue;
                }
                KeyItem item = readRow(mapping, row);
                if (item == null) {
                    result.illegalCount++;
                    continue;
                }
                if (!seen.add(signature(item))) {
                    result.duplicateCount++;
                    continue;
                }
                KeyEntity target = null;
                boolean duplicate = false;
                for (KeyEntity key : vault) {
                    KeyItem bean = key.getBean();
                    if (bean == null || !Objects.equals(bean.title, item.title) || !Objects.equals(bean.username, item.username)) {
                        continue;
                    }
                    if (signature(bean).equals(signature(item))) {
                        duplicate = true;
                    } else {
                        target = key;
                    }
                    break;
                }
                if (duplicate) {
                    result.duplicateCount++;
                    continue;
                }
                if (target != null) {
                    result.overwriteCount++;
                }
                items.add(new ListItem(item, target));
            }
        }
        result.totalCount = items.size();
        return items;
    }

    /**
     * The key a row holds, or null when the row lacks one of the mapped columns or has neither a
     * username nor a password. A row without a title is named after its site, or else its
     * username.
     */
    public static KeyItem readRow(ColumnMapping mapping, String[] row) {
        int[] columns = {mapping.titleIndex, mapping.urlIndex, mapping.usernameIndex, mapping.passwordIndex, mapping.notesIndex, mapping.otpIndex};
        for (int column : columns) {
            if (column >= row.length) {
                return null;
            }
        }
        KeyItem item = new KeyItem();
        item.username = cell(row, mapping.usernameIndex);
        item.password = cell(row, mapping.passwordIndex);
        if (item.username == null && item.password == null) {
            return null;
        }
        item.desc = cell(row, mapping.notesIndex);
        String url = cell(row, mapping.urlIndex);
        AssociatedDomain site = url == null ? null : siteOf(url);
        if (site != null) {
            item.domains = new ArrayList<>();
            item.domains.add(site);
        }
        item.title = cell(row, mapping.titleIndex);
        if (item.title == null) {
            item.title = site != null ? site.host : item.username;
        }
        String otp = cell(row, mapping.otpIndex);
        if (otp != null) {
            TwoStepCode code = new TwoStepCode();
            code.text = otp;
            item.twoStepCode = code;
        }
        return item;
    }

    /**
     * The trimmed cell, or null for a column not mapped or an empty cell.
     */
    public static String cell(String[] row, int column) {
        if (column == -1) {
            return null;
        }
        String value = row[column].trim();
        return value.isEmpty() ? null : value;
    }

    /**
     * The site of a URL; one written without a scheme is taken as https.
     */
    public static AssociatedDomain siteOf(String url) {
        Uri parsed = Uri.parse(url.contains("://") ? url : "https://" + url);
        if (TextUtils.isEmpty(parsed.getHost())) {
            return null;
        }
        AssociatedDomain site = new AssociatedDomain();
        site.scheme = parsed.getScheme();
        site.host = parsed.getHost();
        return site;
    }

    private static List<String> signature(KeyItem item) {
        String host = item.domains == null || item.domains.isEmpty() ? null : item.domains.get(0).host;
        String otp = item.twoStepCode == null ? null : item.twoStepCode.text;
        return java.util.Arrays.asList(item.title, item.username, item.password, host, item.desc, otp);
    }
}
