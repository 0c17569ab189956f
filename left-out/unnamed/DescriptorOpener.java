/*
 * Opens a content URI read-only as a file descriptor for the base class. The kind field picks
 * between AssetFileDescriptor and ParcelFileDescriptor. getDataClass, openDescriptor and
 * closeDescriptor all switch on the same kind, so the type that is opened is the type that is
 * later closed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DescriptorOpener extends DescriptorBase {
	/**
	 * 0 selects AssetFileDescriptor, and any other value selects ParcelFileDescriptor.
	 */
	public final int kind;

	public DescriptorOpener(ContentResolver contentResolver, Uri uri, boolean z, int i) {
		super(contentResolver, uri, z);
		this.kind = i;
	}

	@Override
	public final Class getDataClass() {
		switch (this.kind) {
			case 0:
				return AssetFileDescriptor.class;
			default:
				return ParcelFileDescriptor.class;
		}
	}

	@Override
	public final void closeDescriptor(Object obj) throws IOException {
		switch (this.kind) {
			case 0:
				((AssetFileDescriptor) obj).close();
				return;
			default:
				((ParcelFileDescriptor) obj).close();
				return;
		}
	}

	@Override
	public final Object openDescriptor(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
		switch (this.kind) {
			case 0:
				// Reads the resolver stored by the base class, not the contentResolver parameter.
				boolean z = this.useFastPath;
				ContentResolver contentResolver2 = this.contentResolver;
				// The alternate opener runs only when useFastPath is set, the URI is a media URI,
				// the SDK is 30 or higher and the extension level is 17 or higher. If any check
				// fails, openAssetFileDescriptor is used in "r" mode.
				AssetFileDescriptor openAssetFileDescriptor = (!z || !MediaUris.isMediaUri(uri) || Build.VERSION.SDK_INT < 30 || ExtensionVersions.getLevel() < 17) ? contentResolver2.openAssetFileDescriptor(uri, "r") : DocumentDescriptors.openDescriptor(contentResolver2, uri);
				// A null result is logged and returned as null rather than thrown.
				if (openAssetFileDescriptor == null) {
					Logs.warn(uri, "FileDescriptor is null for: ");
					openAssetFileDescriptor = null;
				}
				return openAssetFileDescriptor;
			default:
				ParcelFileDescriptor parcelFileDescriptor = null;
				boolean z2 = this.useFastPath;
				ContentResolver contentResolver3 = this.contentResolver;
				AssetFileDescriptor openAssetFileDescriptor3 = (!z2 || !MediaUris.isMediaUri(uri) || Build.VERSION.SDK_INT < 30 || ExtensionVersions.getLevel() < 17) ? contentResolver3.openAssetFileDescriptor(uri, "r") : DocumentDescriptors.openDescriptor(contentResolver3, uri);
				// Other kinds unwrap the ParcelFileDescriptor from the asset descriptor, or return
				// null after logging when nothing was opened.
				if (openAssetFileDescriptor3 != null) {
					parcelFileDescriptor = openAssetFileDescriptor3.getParcelFileDescriptor();
				} else {
					Logs.warn(uri, "FileDescriptor is null for: ");
				}
				return parcelFileDescriptor;
		}
	}
}
