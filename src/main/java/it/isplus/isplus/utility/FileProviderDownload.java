/*
 * An empty FileProvider subclass that adds nothing to the behavior it inherits.
 */
package it.isplus.isplus.utility;

import androidx.core.content.FileProvider;

public class FileProviderDownload extends FileProvider {
}
