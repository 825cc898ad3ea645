/*
 * Binds an already inflated register fragment view to its generated view binding class.
 */
package nu.veldezo.sportid.register

import android.view.View
import nu.veldezo.sportid.databinding.FragmentMaterialRegisterBinding

object BindingFactory : (View) -> FragmentMaterialRegisterBinding {

    override fun invoke(p1: View): FragmentMaterialRegisterBinding = FragmentMaterialRegisterBinding.bind(p1)
}
