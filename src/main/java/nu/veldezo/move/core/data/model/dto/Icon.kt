/*
 * Maps icon keys that arrive as JSON strings to enum constants, each carrying the drawable shown
 * for it. Moshi reads and writes a constant by the exact string in its @Json annotation, so the
 * wire value and the Kotlin name can differ, as with DEFAULT. Several constants point at the same
 * drawable, so imageRes can't be used to find a constant in reverse.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.Json
import nu.veldezo.move.blijvansport.R

/**
 * imageRes holds an Android drawable resource id from the generated R class; these ids are
 * assigned at build time, so the Int only means something within the same build.
 */
enum class Icon(val imageRes: Int) {
    @Json(name = "aerobics")
    AEROBICS(imageRes = R.drawable.ic_aerobics),

    @Json(name = "aikido")
    AIKIDO(imageRes = R.drawable.ic_aikido),

    @Json(name = "archery")
    ARCHERY(imageRes = R.drawable.ic_archery),

    @Json(name = "athletics")
    ATHLETICS(imageRes = R.drawable.ic_athletics),

    @Json(name = "badminton")
    BADMINTON(imageRes = R.drawable.ic_badminton),

    @Json(name = "ballet")
    BALLET(imageRes = R.drawable.ic_ballet),

    @Json(name = "baseball")
    BASEBALL(imageRes = R.drawable.ic_baseball),

    @Json(name = "baseball_bat")
    BASEBALL_BAT(imageRes = R.drawable.ic_baseball_bat),

    @Json(name = "basketball")
    BASKETBALL(imageRes = R.drawable.ic_basketball),

    @Json(name = "billiards")
    BILLIARDS(imageRes = R.drawable.ic_billiards),

    /**
     * BMX has no drawable of its own and reuses the cycling one, so BMX and CYCLING look the same
     * on screen while staying distinct values.
     */
    @Json(name = "bmx")
    BMX(imageRes = R.drawable.ic_cycling),

    @Json(name = "bootcamp")
    BOOTCAMP(imageRes = R.drawable.ic_bootcamp),

    @Json(name = "boules")
    BOULES(imageRes = R.drawable.ic_boules),

    @Json(name = "bowling")
    BOWLING(imageRes = R.drawable.ic_bowling),

    @Json(name = "bowls")
    BOWLS(imageRes = R.drawable.ic_bowls),

    @Json(name = "boxing")
    BOXING(imageRes = R.drawable.ic_boxing),

    @Json(name = "bridge")
    BRIDGE(imageRes = R.drawable.ic_bridge),

    @Json(name = "calisthenics")
    CALISTHENICS(imageRes = R.drawable.ic_calisthenics),

    @Json(name = "canoe")
    CANOE(imageRes = R.drawable.ic_canoe),

    @Json(name = "checkers")
    CHECKERS(imageRes = R.drawable.ic_checkers),

    @Json(name = "chess")
    CHESS(imageRes = R.drawable.ic_chess),

    @Json(name = "climbing")
    CLIMBING(imageRes = R.drawable.ic_climbing),

    /**
     * Wire names don't follow one separator style: some use hyphens like this one, others
     * underscores (baseball_bat, jump_rope, table_tennis) or none at all (iceskating), so a new
     * entry's name must be copied from the data rather than derived from the constant name.
     */
    @Json(name = "combined-sports")
    COMBINED_SPORTS(imageRes = R.drawable.ic_combined_sports),

    @Json(name = "cricket")
    CRICKET(imageRes = R.drawable.ic_cricket),

    @Json(name = "crossfit")
    CROSSFIT(imageRes = R.drawable.ic_crossfit),

    @Json(name = "curling")
    CURLING(imageRes = R.drawable.ic_curling),

    @Json(name = "cycling")
    CYCLING(imageRes = R.drawable.ic_cycling),

    @Json(name = "dancing")
    DANCING(imageRes = R.drawable.ic_dancing),

    @Json(name = "darts")
    DARTS(imageRes = R.drawable.ic_darts),

    @Json(name = "fencing")
    FENCING(imageRes = R.drawable.ic_fencing),

    @Json(name = "fishing")
    FISHING(imageRes = R.drawable.ic_fishing),

    @Json(name = "fitness")
    FITNESS(imageRes = R.drawable.ic_fitness),

    @Json(name = "golf")
    GOLF(imageRes = R.drawable.ic_golf),

    @Json(name = "gymnastics")
    GYMNASTICS(imageRes = R.drawable.ic_gymnastics),

    @Json(name = "handball")
    HANDBALL(imageRes = R.drawable.ic_handball),

    @Json(name = "hiphop")
    HIPHOP(imageRes = R.drawable.ic_hiphop),

    @Json(name = "hiit")
    HIIT(imageRes = R.drawable.ic_hiit),

    @Json(name = "hockey")
    HOCKEY(imageRes = R.drawable.ic_hockey),

    @Json(name = "horse-riding")
    HORSE_RIDING(imageRes = R.drawable.ic_horse_riding),

    @Json(name = "hiking")
    HIKING(imageRes = R.drawable.ic_hiking),

    @Json(name = "ice-hockey")
    ICE_HOCKEY(imageRes = R.drawable.ic_ice_hockey),

    /**
     * Here the wire name has no separator while the drawable name does (ic_ice_skating), so
     * neither can be derived from the other.
     */
    @Json(name = "iceskating")
    ICESKATING(imageRes = R.drawable.ic_ice_skating),

    @Json(name = "judo")
    JUDO(imageRes = R.drawable.ic_judo),

    @Json(name = "jump_rope")
    JUMP_ROPE(imageRes = R.drawable.ic_jump_rope),

    @Json(name = "karate")
    KARATE(imageRes = R.drawable.ic_karate),

    @Json(name = "karting")
    KARTING(imageRes = R.drawable.ic_karting),

    @Json(name = "kitesurfing")
    KITESURFING(imageRes = R.drawable.ic_kitesurfing),

    @Json(name = "korfball")
    KORFBALL(imageRes = R.drawable.ic_korfball),

    @Json(name = "meditation")
    MEDITATION(imageRes = R.drawable.ic_meditation),

    @Json(name = "mind-sport")
    MIND_SPORT(imageRes = R.drawable.ic_mind_sport),

    @Json(name = "mma")
    MMA(imageRes = R.drawable.ic_mma),

    @Json(name = "motorbikesport")
    MOTORBIKESPORT(imageRes = R.drawable.ic_motorbikesport),

    @Json(name = "motorsport")
    MOTORSPORT(imageRes = R.drawable.ic_motorsport),

    @Json(name = "moped")
    MOPED(imageRes = R.drawable.ic_moped),

    @Json(name = "motor")
    MOTOR(imageRes = R.drawable.ic_motor),

    @Json(name = "motorcycle_helmet")
    MOTORCYCLE_HELMET(imageRes = R.drawable.ic_motorcycle_helmet),

    @Json(name = "padel")
    PADEL(imageRes = R.drawable.ic_padel),

    @Json(name = "personal-training")
    PERSONAL_TRAINING(imageRes = R.drawable.ic_personal_training),

    @Json(name = "petanque")
    PETANQUE(imageRes = R.drawable.ic_petanque),

    @Json(name = "pilates")
    PILATES(imageRes = R.drawable.ic_pilates),

    @Json(name = "powerlifting")
    POWERLIFTING(imageRes = R.drawable.ic_powerlifting),

    @Json(name = "powerwalk")
    POWERWALK(imageRes = R.drawable.ic_powerwalk),

    @Json(name = "rhythmic-gymnastics")
    RHYTHMIC_GYMNASTICS(imageRes = R.drawable.ic_rhythmic_gymnastics),

    @Json(name = "roller-skating")
    ROLLER_SKATING(imageRes = R.drawable.ic_roller_skating),

    @Json(name = "rowing")
    ROWING(imageRes = R.drawable.ic_rowing),

    @Json(name = "rugby")
    RUGBY(imageRes = R.drawable.ic_rugby),

    @Json(name = "running")
    RUNNING(imageRes = R.drawable.ic_running),

    @Json(name = "sailing")
    SAILING(imageRes = R.drawable.ic_sailing),

    @Json(name = "shooting")
    SHOOTING(imageRes = R.drawable.ic_shooting),

    @Json(name = "ski")
    SKI(imageRes = R.drawable.ic_ski),

    @Json(name = "skateboard")
    SKATEBOARD(imageRes = R.drawable.ic_skateboard),

    @Json(name = "snorkeling")
    SNORKELING(imageRes = R.drawable.ic_snorkeling),

    @Json(name = "soccer")
    SOCCER(imageRes = R.drawable.ic_soccer),

    @Json(name = "softball")
    SOFTBALL(imageRes = R.drawable.ic_softball),

    @Json(name = "spinning")
    SPINNING(imageRes = R.drawable.ic_spinning),

    @Json(name = "squash")
    SQUASH(imageRes = R.drawable.ic_squash),

    @Json(name = "steps")
    STEPS(imageRes = R.drawable.ic_steps),

    @Json(name = "swimming")
    SWIMMING(imageRes = R.drawable.ic_swimming),

    @Json(name = "table_tennis")
    TABLE_TENNIS(imageRes = R.drawable.ic_table_tennis),

    @Json(name = "taekwondo")
    TAEKWONDO(imageRes = R.drawable.ic_taekwondo),

    @Json(name = "tai-chi")
    TAI_CHI(imageRes = R.drawable.ic_tai_chi),

    @Json(name = "tennis")
    TENNIS(imageRes = R.drawable.ic_tennis),

    @Json(name = "trampoline")
    TRAMPOLINE(imageRes = R.drawable.ic_trampoline),

    @Json(name = "triathlon")
    TRIATHLON(imageRes = R.drawable.ic_triathlon),

    @Json(name = "turning")
    TURNING(imageRes = R.drawable.ic_turning),

    @Json(name = "virtual-sports")
    VIRTUAL_SPORTS(imageRes = R.drawable.ic_virtual_sports),

    @Json(name = "volleyball")
    VOLLEYBALL(imageRes = R.drawable.ic_volleyball),

    @Json(name = "walking")
    WALKING(imageRes = R.drawable.ic_walking),

    @Json(name = "waterpolo")
    WATERPOLO(imageRes = R.drawable.ic_waterpolo),

    @Json(name = "weightlifting")
    WEIGHTLIFTING(imageRes = R.drawable.ic_weightlifting),

    @Json(name = "windsurfing")
    WINDSURFING(imageRes = R.drawable.ic_windsurfing),

    @Json(name = "wrestling")
    WRESTLING(imageRes = R.drawable.ic_wrestling),

    @Json(name = "yoga")
    YOGA(imageRes = R.drawable.ic_yoga),

    @Json(name = "zumba")
    ZUMBA(imageRes = R.drawable.ic_zumba),

    /**
     * From here on the entries are social-platform icons rather than sports; they go through the
     * same lookup, so one enum serves both kinds of key.
     */
    @Json(name = "facebook")
    FACEBOOK(imageRes = R.drawable.ic_facebook),

    @Json(name = "instagram")
    INSTAGRAM(imageRes = R.drawable.ic_instagram),

    @Json(name = "youtube")
    YOUTUBE(imageRes = R.drawable.ic_youtube),

    @Json(name = "twitter")
    TWITTER(imageRes = R.drawable.ic_twitter),

    @Json(name = "tiktok")
    TIKTOK(imageRes = R.drawable.ic_tiktok),

    @Json(name = "linkedin")
    LINKEDIN(imageRes = R.drawable.ic_linkedin),

    /**
     * The wire name default_icon differs from the constant name DEFAULT, and its image is the
     * location drawable rather than a sport icon.
     */
    @Json(name = "default_icon")
    DEFAULT(imageRes = R.drawable.ic_location),

    UNKNOWN(imageRes = R.drawable.ic_question_mark)
}
