/*
 * An empty final subclass of CoroutineBase that adds no members.
 */
package app.viewmodel4;

import app.coroutine2.CoroutineBase;

public final class ModelBase extends CoroutineBase {

}
