/*
 * Room data access for the sport table: it writes lists of SportDTO and exposes a Flow of every
 * stored sport. Writes go through SportInsertAdapter inside one transaction per call. Reads are
 * delegated to SportListQuery, which uses this object's db and the static __Icon_stringToEnum.
 * Icon values are stored as text equal to the enum constant's name. __Icon_enumToString produces
 * that text on write and __Icon_stringToEnum parses it back on read, so both switches must list
 * the same constants.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.move.core.data.model.dto.Icon;
import nu.veldezo.move.core.data.model.dto.SportDTO;

/**
 * The raw EntityInsertionAdapter and Flow types used below would otherwise raise unchecked and
 * raw-type warnings.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SportDaoImpl implements SportDao {
    // Shared with SportListQuery, which reads dao.db to run its query against the same database.
    public final RoomDatabase db;

    // One adapter per DAO, so its compiled INSERT statement is reused across saveSports calls.
    public final SportInsertAdapter insertAdapter;

    public SportDaoImpl(@NonNull final RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new SportInsertAdapter(__db);
        new SportDeleteAll(__db);
    }

    // CoroutinesRoom.execute runs the callable off the caller's thread for a suspending caller and
    // resumes $completion with Unit. The returned Object is either that result or the
    // coroutine-suspended marker. The true argument marks the work as transactional.
    @Override
    public Object saveSports(final List<SportDTO> sports,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The explicit transaction makes the whole list commit together. If binding or
                // inserting any element throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back every row of this call. An empty list commits nothing.
                db.beginTransaction();
                try {
                    // Each element is written with INSERT OR REPLACE, so a row that clashes with a
                    // stored one replaces it instead of failing the call.
                    insertAdapter.insert(sports);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    // Room's createFlow runs SportListQuery when the Flow is collected. It runs it again each time
    // the sport table is reported as changed, emitting a fresh list each time. The false argument
    // means the read is not wrapped in a transaction.
    @Override
    public Flow observeSports() {
        final String _sql = "SELECT * FROM sport";
        // The query takes no bind arguments, hence 0. The statement is handed to SportListQuery,
        // which keeps it for repeated runs and releases it only when finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(db, false, new String[] {"sport"}, new SportListQuery(this, _statement));
    }

    // Binds one SportDTO to the compiled INSERT for each element that insert(list) iterates over.
    private final class SportInsertAdapter extends EntityInsertionAdapter {
        public SportInsertAdapter(@NonNull final RoomDatabase __db) {
            super(__db);
        }

        @Override
        @NonNull
        public String createQuery() {
            // Parameter positions follow this column order, so bind must use 1 for id, 2 for name
            // and 3 for icon. Reordering the columns without changing bind would store values in
            // the wrong columns.
            return "INSERT OR REPLACE INTO `sport` (`id`,`name`,`icon`) VALUES (?,?,?)";
        }

        @Override
        public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object o) {
            final SportDTO entity = (SportDTO) o;
            statement.bindLong(1, entity.getId());
            // A null name is stored as SQL NULL, and SportListQuery checks for NULL before reading
            // it back.
            if (entity.getName() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.getName());
            }
            final Icon _tmp = entity.getIcon();
            if (_tmp == null) {
                statement.bindNull(3);
            } else {
                // The icon is stored as the constant's name, for example Icon.TABLE_TENNIS becomes
                // "TABLE_TENNIS". A null icon is bound as NULL without calling the converter,
                // which requires a non-null value.
                statement.bindString(3, SportDaoImpl.this.__Icon_enumToString(_tmp));
            }
        }
    }

    // Parses stored icon text back to an Icon by exact match on the constant name, for example
    // "ICE_HOCKEY" gives Icon.ICE_HOCKEY. Null text returns null, and any other text throws.
    public static Icon __Icon_stringToEnum(final SportDaoImpl dao, final String _value) {
        if (_value == null) {
            return null;
        }
        // A switch on a String compares with equals, so matching is case-sensitive and
        // whole-string. "ice_hockey" or "ICE_HOCKEY " (trailing space) matches no case and reaches
        // default.
        switch(_value) {
            // Every label is unique and returns at once, so case order does not affect the result
            // and no case falls through.
            case "MMA": {
                return Icon.MMA;
            }
            case "DANCING": {
                return Icon.DANCING;
            }
            case "KARATE": {
                return Icon.KARATE;
            }
            case "DEFAULT": {
                return Icon.DEFAULT;
            }
            case "RUNNING": {
                return Icon.RUNNING;
            }
            case "TABLE_TENNIS": {
                return Icon.TABLE_TENNIS;
            }
            case "CHECKERS": {
                return Icon.CHECKERS;
            }
            case "ROWING": {
                return Icon.ROWING;
            }
            case "SOCCER": {
                return Icon.SOCCER;
            }
            case "SQUASH": {
                return Icon.SQUASH;
            }
            case "TENNIS": {
                return Icon.TENNIS;
            }
            case "TIKTOK": {
                return Icon.TIKTOK;
            }
            case "COMBINED_SPORTS": {
                return Icon.COMBINED_SPORTS;
            }
            case "ICE_HOCKEY": {
                return Icon.ICE_HOCKEY;
            }
            case "WATERPOLO": {
                return Icon.WATERPOLO;
            }
            case "SAILING": {
                return Icon.SAILING;
            }
            case "HORSE_RIDING": {
                return Icon.HORSE_RIDING;
            }
            case "BOOTCAMP": {
                return Icon.BOOTCAMP;
            }
            case "INSTAGRAM": {
                return Icon.INSTAGRAM;
            }
            case "KITESURFING": {
                return Icon.KITESURFING;
            }
            case "CROSSFIT": {
                return Icon.CROSSFIT;
            }
            // Matching is whole-string, so "BASEBALL_BAT" and "BASEBALL" (below) map to different
            // constants, and neither is treated as a prefix of the other.
            case "BASEBALL_BAT": {
                return Icon.BASEBALL_BAT;
            }
            case "MEDITATION": {
                return Icon.MEDITATION;
            }
            case "SPINNING": {
                return Icon.SPINNING;
            }
            case "WINDSURFING": {
                return Icon.WINDSURFING;
            }
            case "BASEBALL": {
                return Icon.BASEBALL;
            }
            case "PERSONAL_TRAINING": {
                return Icon.PERSONAL_TRAINING;
            }
            case "TAEKWONDO": {
                return Icon.TAEKWONDO;
            }
            case "TAI_CHI": {
                return Icon.TAI_CHI;
            }
            case "POWERLIFTING": {
                return Icon.POWERLIFTING;
            }
            case "FACEBOOK": {
                return Icon.FACEBOOK;
            }
            case "JUMP_ROPE": {
                return Icon.JUMP_ROPE;
            }
            case "RHYTHMIC_GYMNASTICS": {
                return Icon.RHYTHMIC_GYMNASTICS;
            }
            case "VOLLEYBALL": {
                return Icon.VOLLEYBALL;
            }
            case "POWERWALK": {
                return Icon.POWERWALK;
            }
            case "SKATEBOARD": {
                return Icon.SKATEBOARD;
            }
            case "SNORKELING": {
                return Icon.SNORKELING;
            }
            case "YOUTUBE": {
                return Icon.YOUTUBE;
            }
            case "FENCING": {
                return Icon.FENCING;
            }
            case "TURNING": {
                return Icon.TURNING;
            }
            case "KARTING": {
                return Icon.KARTING;
            }
            case "TWITTER": {
                return Icon.TWITTER;
            }
            case "FISHING": {
                return Icon.FISHING;
            }
            case "FITNESS": {
                return Icon.FITNESS;
            }
            case "ROLLER_SKATING": {
                return Icon.ROLLER_SKATING;
            }
            case "ARCHERY": {
                return Icon.ARCHERY;
            }
            case "BMX": {
                return Icon.BMX;
            }
            case "SKI": {
                return Icon.SKI;
            }
            case "GOLF": {
                return Icon.GOLF;
            }
            case "HIIT": {
                return Icon.HIIT;
            }
            case "JUDO": {
                return Icon.JUDO;
            }
            case "HIKING": {
                return Icon.HIKING;
            }
            case "YOGA": {
                return Icon.YOGA;
            }
            case "VIRTUAL_SPORTS": {
                return Icon.VIRTUAL_SPORTS;
            }
            case "BOWLS": {
                return Icon.BOWLS;
            }
            case "CANOE": {
                return Icon.CANOE;
            }
            case "CHESS": {
                return Icon.CHESS;
            }
            case "DARTS": {
                return Icon.DARTS;
            }
            case "MOPED": {
                return Icon.MOPED;
            }
            // "MOTOR", "MOTORSPORT", "MOTORBIKESPORT" and "MOTORCYCLE_HELMET" are separate values,
            // and each maps only to its own constant.
            case "MOTOR": {
                return Icon.MOTOR;
            }
            case "PADEL": {
                return Icon.PADEL;
            }
            case "RUGBY": {
                return Icon.RUGBY;
            }
            case "STEPS": {
                return Icon.STEPS;
            }
            case "ZUMBA": {
                return Icon.ZUMBA;
            }
            case "PILATES": {
                return Icon.PILATES;
            }
            case "BILLIARDS": {
                return Icon.BILLIARDS;
            }
            case "MOTORBIKESPORT": {
                return Icon.MOTORBIKESPORT;
            }
            // UNKNOWN, like DEFAULT, is an ordinary stored value here. Neither is used as a
            // fallback for text that matches no case.
            case "UNKNOWN": {
                return Icon.UNKNOWN;
            }
            case "GYMNASTICS": {
                return Icon.GYMNASTICS;
            }
            case "ICESKATING": {
                return Icon.ICESKATING;
            }
            case "ATHLETICS": {
                return Icon.ATHLETICS;
            }
            case "CALISTHENICS": {
                return Icon.CALISTHENICS;
            }
            case "SWIMMING": {
                return Icon.SWIMMING;
            }
            case "BADMINTON": {
                return Icon.BADMINTON;
            }
            case "HANDBALL": {
                return Icon.HANDBALL;
            }
            case "BOWLING": {
                return Icon.BOWLING;
            }
            case "AEROBICS": {
                return Icon.AEROBICS;
            }
            case "MOTORSPORT": {
                return Icon.MOTORSPORT;
            }
            case "BASKETBALL": {
                return Icon.BASKETBALL;
            }
            case "PETANQUE": {
                return Icon.PETANQUE;
            }
            case "WEIGHTLIFTING": {
                return Icon.WEIGHTLIFTING;
            }
            case "MOTORCYCLE_HELMET": {
                return Icon.MOTORCYCLE_HELMET;
            }
            case "KORFBALL": {
                return Icon.KORFBALL;
            }
            case "CLIMBING": {
                return Icon.CLIMBING;
            }
            case "CRICKET": {
                return Icon.CRICKET;
            }
            case "WALKING": {
                return Icon.WALKING;
            }
            case "CURLING": {
                return Icon.CURLING;
            }
            case "AIKIDO": {
                return Icon.AIKIDO;
            }
            case "CYCLING": {
                return Icon.CYCLING;
            }
            case "BALLET": {
                return Icon.BALLET;
            }
            // "BOULES", "BOWLS" and "BOWLING" are distinct stored values and do not map to one
            // another.
            case "BOULES": {
                return Icon.BOULES;
            }
            case "BOXING": {
                return Icon.BOXING;
            }
            case "BRIDGE": {
                return Icon.BRIDGE;
            }
            case "LINKEDIN": {
                return Icon.LINKEDIN;
            }
            case "TRIATHLON": {
                return Icon.TRIATHLON;
            }
            case "TRAMPOLINE": {
                return Icon.TRAMPOLINE;
            }
            case "SOFTBALL": {
                return Icon.SOFTBALL;
            }
            case "WRESTLING": {
                return Icon.WRESTLING;
            }
            case "SHOOTING": {
                return Icon.SHOOTING;
            }
            case "MIND_SPORT": {
                return Icon.MIND_SPORT;
            }
            case "HIPHOP": {
                return Icon.HIPHOP;
            }
            // "HOCKEY" and "ICE_HOCKEY" are separate values, so the stored text decides which icon
            // is returned.
            case "HOCKEY": {
                return Icon.HOCKEY;
            }
            // Text with no matching case throws IllegalArgumentException naming the value. Inside
            // SportListQuery this aborts the read of the whole list, not just the one row.
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    // Reverse of __Icon_stringToEnum: each case returns the constant's own name, so for every
    // listed constant the result equals _value.name(). Feeding the result back to
    // __Icon_stringToEnum returns the same constant.
    private String __Icon_enumToString(@NonNull final Icon _value) {
        switch (_value) {
            case MMA: return "MMA";
            case DANCING: return "DANCING";
            case KARATE: return "KARATE";
            case DEFAULT: return "DEFAULT";
            case RUNNING: return "RUNNING";
            case TABLE_TENNIS: return "TABLE_TENNIS";
            case CHECKERS: return "CHECKERS";
            case ROWING: return "ROWING";
            case SOCCER: return "SOCCER";
            case SQUASH: return "SQUASH";
            case TENNIS: return "TENNIS";
            case TIKTOK: return "TIKTOK";
            case COMBINED_SPORTS: return "COMBINED_SPORTS";
            case ICE_HOCKEY: return "ICE_HOCKEY";
            case WATERPOLO: return "WATERPOLO";
            case SAILING: return "SAILING";
            case HORSE_RIDING: return "HORSE_RIDING";
            case BOOTCAMP: return "BOOTCAMP";
            case INSTAGRAM: return "INSTAGRAM";
            case KITESURFING: return "KITESURFING";
            case CROSSFIT: return "CROSSFIT";
            case BASEBALL_BAT: return "BASEBALL_BAT";
            case MEDITATION: return "MEDITATION";
            case SPINNING: return "SPINNING";
            case WINDSURFING: return "WINDSURFING";
            case BASEBALL: return "BASEBALL";
            case PERSONAL_TRAINING: return "PERSONAL_TRAINING";
            case TAEKWONDO: return "TAEKWONDO";
            case TAI_CHI: return "TAI_CHI";
            case POWERLIFTING: return "POWERLIFTING";
            case FACEBOOK: return "FACEBOOK";
            case JUMP_ROPE: return "JUMP_ROPE";
            case RHYTHMIC_GYMNASTICS: return "RHYTHMIC_GYMNASTICS";
            case VOLLEYBALL: return "VOLLEYBALL";
            case POWERWALK: return "POWERWALK";
            case SKATEBOARD: return "SKATEBOARD";
            case SNORKELING: return "SNORKELING";
            case YOUTUBE: return "YOUTUBE";
            case FENCING: return "FENCING";
            case TURNING: return "TURNING";
            case KARTING: return "KARTING";
            case TWITTER: return "TWITTER";
            case FISHING: return "FISHING";
            case FITNESS: return "FITNESS";
            case ROLLER_SKATING: return "ROLLER_SKATING";
            case ARCHERY: return "ARCHERY";
            case BMX: return "BMX";
            case SKI: return "SKI";
            case GOLF: return "GOLF";
            case HIIT: return "HIIT";
            case JUDO: return "JUDO";
            case HIKING: return "HIKING";
            case YOGA: return "YOGA";
            case VIRTUAL_SPORTS: return "VIRTUAL_SPORTS";
            case BOWLS: return "BOWLS";
            case CANOE: return "CANOE";
            case CHESS: return "CHESS";
            case DARTS: return "DARTS";
            case MOPED: return "MOPED";
            case MOTOR: return "MOTOR";
            case PADEL: return "PADEL";
            case RUGBY: return "RUGBY";
            case STEPS: return "STEPS";
            case ZUMBA: return "ZUMBA";
            case PILATES: return "PILATES";
            case BILLIARDS: return "BILLIARDS";
            case MOTORBIKESPORT: return "MOTORBIKESPORT";
            case UNKNOWN: return "UNKNOWN";
            case GYMNASTICS: return "GYMNASTICS";
            case ICESKATING: return "ICESKATING";
            case ATHLETICS: return "ATHLETICS";
            case CALISTHENICS: return "CALISTHENICS";
            case SWIMMING: return "SWIMMING";
            case BADMINTON: return "BADMINTON";
            case HANDBALL: return "HANDBALL";
            case BOWLING: return "BOWLING";
            case AEROBICS: return "AEROBICS";
            case MOTORSPORT: return "MOTORSPORT";
            case BASKETBALL: return "BASKETBALL";
            case PETANQUE: return "PETANQUE";
            case WEIGHTLIFTING: return "WEIGHTLIFTING";
            case MOTORCYCLE_HELMET: return "MOTORCYCLE_HELMET";
            case KORFBALL: return "KORFBALL";
            case CLIMBING: return "CLIMBING";
            case CRICKET: return "CRICKET";
            case WALKING: return "WALKING";
            case CURLING: return "CURLING";
            case AIKIDO: return "AIKIDO";
            case CYCLING: return "CYCLING";
            case BALLET: return "BALLET";
            case BOULES: return "BOULES";
            case BOXING: return "BOXING";
            case BRIDGE: return "BRIDGE";
            case LINKEDIN: return "LINKEDIN";
            case TRIATHLON: return "TRIATHLON";
            case TRAMPOLINE: return "TRAMPOLINE";
            case SOFTBALL: return "SOFTBALL";
            case WRESTLING: return "WRESTLING";
            case SHOOTING: return "SHOOTING";
            case MIND_SPORT: return "MIND_SPORT";
            case HIPHOP: return "HIPHOP";
            case HOCKEY: return "HOCKEY";
            // Reached only by an Icon constant that has no case here. Adding a constant to Icon
            // without adding it to both switches makes inserting a sport with that icon throw from
            // bind, which rolls back the saveSports transaction.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }
}
