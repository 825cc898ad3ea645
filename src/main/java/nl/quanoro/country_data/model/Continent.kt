package nl.quanoro.country_data.model

/** The continent a country lies on; UNIVERSE stands for the whole world. */
enum class Continent {
    AFRICA,
    ANTARCTICA,
    ASIA,
    EUROPE,
    NORTH_AMERICA,
    OCEANIA,
    SOUTH_AMERICA,
    UNIVERSE,
}
