/*
 * Handles a tap on one of the text editor's alignment buttons. Each instance stores a fixed mode,
 * the host fragment and an activity. onClick sets the gravity of the fragment's text field, then
 * restyles three icons so that only the chosen one has the selection background and a white tint.
 * Finally it writes an alignment code into the fragment's textAlignment field. Every step re-reads
 * host.binding and skips itself when the binding or the view is null, so a tap with no binding
 * still updates textAlignment.
 */
package app.editor.text;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.GalleryBinding;
import app.gallery.task.GalleryUtils;
import androidx.core.content.ContextCompat;

/**
 * Aligns the text field and highlights the matching alignment button:
 * mode 0 centres the text, mode 1 aligns it to the start, any other mode to the end.
 */
public final class GravityClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0 and 1 have their own cases and every other value takes the
     * end-alignment path.
     */
    public final int mode;
    /**
     * Shared with the fragment: onClick reads its binding and overwrites its textAlignment, so
     * host must be non-null.
     */
    public final TextEditFragment host;
    /**
     * Used only as the Context for ContextCompat.getColor when resolving the two tint colours.
     */
    public final FragmentActivity activity;

    public GravityClickListener(TextEditFragment host, FragmentActivity activity, int mode) {
        this.mode = mode;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each branch follows the same order: gravity, selected background, three tints, clear the
        // other two backgrounds, store the code.
        switch (this.mode) {
            case 0:
                TextEditFragment fragment = this.host;
                        {
                            // A null binding skips this step but not the later ones, which each
                            // fetch the binding again.
                            GalleryBinding binding = fragment.binding;
                            AppCompatEditText editText;
                            if (binding != null) {
                                editText = (AppCompatEditText) binding.webView;
                                if (editText != null) {
                                    // 17 is the value of Android's Gravity.CENTER, centring the
                                    // text both horizontally and vertically.
                                    editText.setGravity(17);
                                }
                            }

                            binding = fragment.binding;
                            AppCompatImageView icon;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.owner;
                                if (icon != null) {
                                    // owner gets the selection background in this branch, so it
                                    // acts as the centre button.
                                    icon.setBackgroundResource(R.drawable.ic_plus_text_gravity_select);
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.owner;
                                if (icon != null) {
                                    // The chosen icon is tinted onlyWhite, while idMap and
                                    // resource below get alignSvgColor, so only one button looks
                                    // active.
                                    GalleryUtils.setImageTint(icon, ContextCompat.getColor(
                                            this.activity, R.color.onlyWhite)
                                    );
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.idMap;
                                if (icon != null) {
                                    GalleryUtils.setImageTint(icon, ContextCompat.getColor(
                                            this.activity, R.color.alignSvgColor)
                                    );
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.resource;
                                if (icon != null) {
                                    GalleryUtils.setImageTint(icon,ContextCompat.getColor(
                                            this.activity,R.color.alignSvgColor)
                                    );
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.idMap;
                                if (icon != null) {
                                    // A resource id of 0 removes the background, clearing the
                                    // highlight left by an earlier start or end choice. Both other
                                    // buttons are cleared because either could have been selected
                                    // before.
                                    icon.setBackgroundResource(0);
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.resource;
                                if (icon != null) {
                                    icon.setBackgroundResource(0);
                                }
                            }

                            // The stored code does not equal the mode: mode 0 stores 1, mode 1
                            // stores 0, and other modes store 2. Code that reads textAlignment
                            // must use this mapping, not the mode numbers.
                            fragment.textAlignment = 1;
                        }

                break;
            case 1:
                fragment = this.host;
                        {
                            GalleryBinding binding = fragment.binding;
                            AppCompatEditText editText;
                            if (binding != null) {
                                editText = (AppCompatEditText) binding.webView;
                                if (editText != null) {
                                    // 8388611 is Android's Gravity.START, a relative gravity, so
                                    // the text sits on the left in left-to-right layouts and on
                                    // the right in right-to-left ones.
                                    editText.setGravity(8388611);
                                }
                            }

                            binding = fragment.binding;
                            AppCompatImageView icon;
                            if (binding != null) {
                                // idMap gets the selection background here, so it serves as the
                                // start-alignment button.
                                icon = (AppCompatImageView) binding.idMap;
                                if (icon != null) {
                                    icon.setBackgroundResource(R.drawable.ic_plus_text_gravity_select);
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.owner;
                                if (icon != null) {
                                    GalleryUtils.setImageTint(icon,ContextCompat.getColor(
                                            this.activity, R.color.alignSvgColor)
                                    );
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.idMap;
                                if (icon != null) {
                                    GalleryUtils.setImageTint(icon,ContextCompat.getColor(
                                            this.activity, R.color.onlyWhite)
                                    );
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.resource;
                                if (icon != null) {
                                    GalleryUtils.setImageTint(icon,ContextCompat.getColor(
                                            this.activity, R.color.alignSvgColor)
                                    );
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.owner;
                                if (icon != null) {
                                    // owner's background is cleared and it is tinted alignSvgColor
                                    // above, so the centre button now looks inactive.
                                    icon.setBackgroundResource(0);
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.resource;
                                if (icon != null) {
                                    icon.setBackgroundResource(0);
                                }
                            }

                            // Start alignment is stored as 0, even though this is mode 1.
                            fragment.textAlignment = 0;
                        }
                break;
            default:
                fragment = this.host;
                        {
                            GalleryBinding binding = fragment.binding;
                            AppCompatEditText editText;
                            if (binding != null) {
                                editText = (AppCompatEditText) binding.webView;
                                if (editText != null) {
                                    // 8388613 is Android's Gravity.END, the mirror of START, which
                                    // follows the layout direction in the same way.
                                    editText.setGravity(8388613);
                                }
                            }

                            binding = fragment.binding;
                            AppCompatImageView icon;
                            if (binding != null) {
                                // resource is the end-alignment button, highlighted only in this
                                // default branch.
                                icon = (AppCompatImageView) binding.resource;
                                if (icon != null) {

                                    icon.setBackgroundResource(R.drawable.ic_plus_text_gravity_select);
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.owner;
                                if (icon != null) {
                                    GalleryUtils.setImageTint(icon,ContextCompat.getColor(
                                            this.activity, R.color.alignSvgColor)
                                    );
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.idMap;
                                if (icon != null) {
                                    GalleryUtils.setImageTint(icon,ContextCompat.getColor(
                                            this.activity,R.color.alignSvgColor)
                                    );
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.resource;
                                if (icon != null) {
                                    // resource is tinted onlyWhite as the active button, while
                                    // owner and idMap above are tinted alignSvgColor.
                                    GalleryUtils.setImageTint(icon,ContextCompat.getColor(
                                            this.activity, R.color.onlyWhite)
                                    );
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.idMap;
                                if (icon != null) {
                                    icon.setBackgroundResource(0);
                                }
                            }

                            binding = fragment.binding;
                            if (binding != null) {
                                icon = (AppCompatImageView) binding.owner;
                                if (icon != null) {
                                    icon.setBackgroundResource(0);
                                }
                            }

                            // End alignment is stored as 2, and so is any mode other than 0 or 1.
                            fragment.textAlignment = 2;
                        }
                break;
        }

    }
}
