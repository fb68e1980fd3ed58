/*
 * Empty abstract base marked @Keep; it declares no members.
 */
package com.selvenor.model;

import androidx.annotation.Keep;

@Keep
public abstract class Model {
}
