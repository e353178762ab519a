package di;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * A screen contract that opens a scanner and hands back the scanned text. The input is untyped
 * so each contract accepts whatever its launcher is called with.
 */
public abstract class BaseComponent extends ActivityResultContract<Object, String> {
}
