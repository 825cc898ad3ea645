package app.settings.list

/** Any settings row holder: the view-holder type of settings.SettingsAdapter. */
typealias SettingsViewHolder = BaseViewHolder<*>
