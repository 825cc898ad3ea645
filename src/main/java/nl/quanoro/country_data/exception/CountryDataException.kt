package nl.quanoro.country_data.exception

/** CountryData was read before WorldInitializer loaded the country tables. */
class CountryDataException : IllegalStateException("Country data is not loaded yet (WorldInitializer)")
