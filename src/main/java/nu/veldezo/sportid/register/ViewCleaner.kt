package nu.veldezo.sportid.register

import nu.veldezo.sportid.databinding.FragmentMaterialRegisterBinding

/**
 * Clears the terms text and removes its link movement method on the given register binding.
 */
internal object ViewCleaner : (FragmentMaterialRegisterBinding) -> Unit {

    override fun invoke(binding: FragmentMaterialRegisterBinding) = with(binding) {
        termsText.text = ""
        termsText.movementMethod = null
    }
}
