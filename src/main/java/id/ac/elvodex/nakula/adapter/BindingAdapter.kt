/*
 * Data binding adapters for custom XML attributes: view visibility, dropdown items and text on
 * AutoCompleteTextView, and Glide image loading by URL.
 */
package id.ac.elvodex.nakula.adapter

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import com.bumptech.glide.Glide
import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.helper.gone
import id.ac.elvodex.nakula.helper.hide
import id.ac.elvodex.nakula.helper.visible

object BindingAdapter {

    @JvmStatic
    @androidx.databinding.BindingAdapter("isVisible")
    fun isVisible(view: View, visible: Boolean?) {
        // A null value leaves the current visibility untouched; false uses the gone helper.
        visible?.let {
            if (it) view.visible() else view.gone()
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("isHidden")
    fun isHidden(view: View, hidden: Boolean?) {
        // Null leaves the view as it is; true uses the hide helper rather than gone.
        hidden?.let {
            if (it) view.hide() else view.visible()
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("dropdownItems")
    fun dropdownItems(view: AutoCompleteTextView, items: List<Any>?) {
        // A null list keeps whatever adapter is already set instead of clearing it.
        if (items == null) {
            return
        }

        view.setAdapter(ArrayAdapter(view.context, R.layout.dropdown_item, items))
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("dropdownText")
    fun dropdownText(view: AutoCompleteTextView, selected: String?) {
        // Passing false as the filter argument sets the text without filtering, so the suggestion
        // list does not pop open.
        view.setText(selected, false)
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("image")
    fun image(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

}
