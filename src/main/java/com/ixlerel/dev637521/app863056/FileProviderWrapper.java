package com.ixlerel.dev637521.app863056;

import android.support.v4.content.FileProvider;

/**
 * The support library's FileProvider under the app's name, registered in the manifest with the
 * authority "&lt;package&gt;.provider"; getUriForFile is the FileProvider's own.
 */
public class FileProviderWrapper extends FileProvider {
}
