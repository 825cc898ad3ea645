package nu.veldezo.sportid

/** The skin of the SportID screens, chosen by the theme attribute sportIdFlavor (0 Veldezo, 1 Material). */
enum class SportIdDesign {
    VELDEZO,
    MATERIAL,
}
