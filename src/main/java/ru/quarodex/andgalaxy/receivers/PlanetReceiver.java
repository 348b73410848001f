/*
 * Translates planet-scene broadcasts about users joining, leaving, moving or changing, objects
 * being added, moved or restyled, views, weather and planet parameters into PlanetListener calls.
 * Every broadcast first passes a null check on the public listener field, then one if/else chain
 * on the exact action string picks a single callback. Most ids default to -1 when missing, while
 * counts, ratings and roles default to 0. Some actions, such as obj_status_add and obj_menu_add,
 * are matched but deliberately do nothing, and unmatched actions are dropped.
 */
package ru.quarodex.andgalaxy.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.quarodex.andgalaxy.listeners.PlanetListener;

public class PlanetReceiver extends BroadcastReceiver {
    /**
     * The field is public and can be reassigned or cleared after registration; onReceive re-checks
     * it on each broadcast.
     */
    public PlanetListener listener;
    public PlanetReceiver(PlanetListener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Returning here, before matching, lets a cleared listener silently discard every
        // broadcast without unregistering the receiver.
        if (listener == null) {
            return;
        }
        //Если заходит новый пользователь
        if (action.equals("ru.quarodex.andgalaxy.join_user")) {
            int userId = intent.getIntExtra("userId", -1);
            listener.onUserJoined(userId);

            //Это я зашел на планету
        }else if (action.equals("ru.quarodex.andgalaxy.join_me")) {
            // join_me and join_user both end in onUserJoined with only the user id, so the
            // listener cannot tell from the call which one fired.
            listener.onUserJoined(intent.getIntExtra("userId", -1));

        }else if (action.equals("ru.quarodex.andgalaxy.part_user")) {
            int callbackId = intent.getIntExtra("userId", -1);
            String nick = intent.getStringExtra("userName");
            String who_exit = intent.getStringExtra("action");
            // The colors and positions arrays are null when absent and are passed on as received,
            // without length checks.
            int[] colors = intent.getIntArrayExtra("colors");
            int[] pos = intent.getIntArrayExtra("positions");
            String portal_img = intent.getStringExtra("portalImage");
            // A missing portalArrow arrives as -1, and a missing textbox as null.
            int push_arrow = intent.getIntExtra("portalArrow", -1);
            String portal_text = intent.getStringExtra("textbox");

            // The argument order must match the listener signature: id, nick, exit action, colors,
            // positions, portal image, arrow, text.
            listener.onUserParted(callbackId, nick, who_exit, colors, pos, portal_img, push_arrow, portal_text);

        }else if (action.equals("ru.quarodex.andgalaxy.award_user")) {
            //Наградили пользователя
            int userId = intent.getIntExtra("userId", -1);
            // A missing awardCode is forwarded as -1.
            int modelId = intent.getIntExtra("awardCode", -1);
            listener.onUserAward(userId, modelId);

        }else if (action.equals("ru.quarodex.andgalaxy.user_rating")) {
            //Обновили рейтинг пользователя
            int userId = intent.getIntExtra("userId", -1);
            // Rating defaults to 0, not -1 like the ids, so a missing rating looks like a real
            // zero.
            int rating = intent.getIntExtra("rating", 0);
            String text = intent.getStringExtra("aura");
            listener.onUserRating(userId, rating, text);

        }else if (action.equals("ru.quarodex.andgalaxy.user_role")) {
            //Сменили роль пользователя
            int userId = intent.getIntExtra("userId", -1);
            // A missing role arrives as 0; the extra string may be null.
            int role = intent.getIntExtra("role", 0);
            String text = intent.getStringExtra("extra");
            listener.onUserRole(userId, role, text);

        }else if (action.equals("ru.quarodex.andgalaxy.move_user")) {
            //Двигается пользователь
            int userId = intent.getIntExtra("userId", -1);
            // Only one horizontal coordinate is carried, as a float defaulting to 0.
            float x_pos = intent.getFloatExtra("position", 0);
            listener.onUserMoved(userId, x_pos);

        }else if (action.equals("ru.quarodex.andgalaxy.rename_user")) {
            //Переименовали пользователя
            int userId = intent.getIntExtra("userId", -1);
            String name = intent.getStringExtra("nickname");
            listener.onUserRenamed(userId, name);

        }else if (action.equals("ru.quarodex.andgalaxy.emotion_user")) {
            //Эмоция пользователя
            int userId = intent.getIntExtra("userId", -1);
            // A missing emoId arrives as 0, and a missing emoText as null.
            int emotionId = intent.getIntExtra("emoId", 0);
            String text = intent.getStringExtra("emoText");
            listener.onUserEmotion(userId, emotionId, text);

        }else if (action.equals("ru.quarodex.andgalaxy.user_new_view")) {
            //Новый вид пользователя
            int userId = intent.getIntExtra("userId", -1);
            listener.onUserNewView(userId);

        }else if (action.equals("ru.quarodex.andgalaxy.obj_add")) {
            //Добавили объект
            int objectId = intent.getIntExtra("objectId", -1);
            listener.onObjectAdded(objectId);

        }else if (action.equals("ru.quarodex.andgalaxy.obj_del")) {
            //Удалили объект
            int objectId = intent.getIntExtra("objectId", -1);
            listener.onObjectDeleted(objectId);

        }else if (action.equals("ru.quarodex.andgalaxy.obj_pos_set")) {
            //Устанавливаем позицию объекта
            int objectId = intent.getIntExtra("objectId", -1);
            // Here newposx and newposy are read as ints. obj_move and obj_speed_set read the same
            // keys as floats, and Bundle returns the default on a type mismatch, so the sender
            // must store the matching type for each action.
            int x = intent.getIntExtra("newposx", -1);
            int y = intent.getIntExtra("newposy", -1);
            listener.onObjectPositionSet(objectId, x, y);

        }else if (action.equals("ru.quarodex.andgalaxy.obj_move")) {
            //Двигаем объект
            int objectId = intent.getIntExtra("objectId", -1);
            // These are float coordinates defaulting to -1. A sender that stored ints under these
            // keys would produce -1 here.
            float x = intent.getFloatExtra("newposx", -1);
            float y = intent.getFloatExtra("newposy", -1);
            // jump_height and jump_time both default to -1 when absent.
            int jump = intent.getIntExtra("jump_height", -1);
            int time = intent.getIntExtra("jump_time", -1);
            listener.onObjectMoved(objectId, x, y, jump, time);

        }else if (action.equals("ru.quarodex.andgalaxy.obj_status_add")) {
            //Статус объекта не обрабатывается

        }else if (action.equals("ru.quarodex.andgalaxy.obj_state_set")) {
            //Установили состояние объекта
            int objectId = intent.getIntExtra("objectId", -1);
            // The status string is passed unchanged and may be null.
            String str = intent.getStringExtra("status");
            listener.onObjectStateSet(objectId, str);

        }else if (action.equals("ru.quarodex.andgalaxy.obj_type_del")) {
            //Удалили все объекты данного типа
            int objectType = intent.getIntExtra("objectType", -1);
            // This passes a type, not an object id, so the listener removes every object of that
            // type; -1 means the type was missing.
            listener.onObjectTypeDeleted(objectType);

        }else if (action.equals("ru.quarodex.andgalaxy.obj_menu_add")) {
            //Добавили объект в меню
        }else if (action.equals("ru.quarodex.andgalaxy.obj_speed_set")) {
            //Перемещаем объект из старой позиции в новую за заданное время
            int objectId = intent.getIntExtra("objectId", -1);
            // Both the old and new positions are read as floats with -1 defaults. The listener
            // animates from the first point to the second over move_time.
            float old_x = intent.getFloatExtra("oldposx", -1);
            float old_y = intent.getFloatExtra("oldposy", -1);
            float new_x = intent.getFloatExtra("newposx", -1);
            float new_y = intent.getFloatExtra("newposy", -1);
            // A missing move_time is forwarded as -1.
            int move_time = intent.getIntExtra("move_time", -1);
            listener.onObjectSpeedSet(objectId, old_x, old_y, new_x, new_y, move_time);

        }else if (action.equals("ru.quarodex.andgalaxy.set_gradient")) {
            //Принудительно запускаем обновление градиента
            listener.onGradientSet();

        }else if (action.equals("ru.quarodex.andgalaxy.new_interier")) {
            //Новый интерьер
            listener.onNewInterior();

        }else if (action.equals("ru.quarodex.andgalaxy.obj_change_user_view")) {
            //Сменить вид пользователя
            int userId = intent.getIntExtra("userId", -1);
            listener.onUserViewChanged(userId);

        }else if (action.equals("ru.quarodex.andgalaxy.view_script")) {
            //Запуск скрипта на планете
            int script_id = intent.getIntExtra("scriptId", -1);
            // The users array is null when absent, so onViewScript must accept a null list.
            int[] process_users = intent.getIntArrayExtra("users");
            listener.onViewScript(script_id, process_users);

        }else if (action.equals("ru.quarodex.andgalaxy.add_view")) {
            //Добавление видов
            int objType = intent.getIntExtra("kind", -1);
            int objId = intent.getIntExtra("id", -1);
            // The view id array may be null. The kind and id values default to -1.
            int[] avatar_id = intent.getIntArrayExtra("viewIds");

            listener.onViewAdded(objType, objId, avatar_id);

        }else if (action.equals("ru.quarodex.andgalaxy.remove_view")) {
            //Удаление видов
            int objType = intent.getIntExtra("kind", -1);
            int objId = intent.getIntExtra("id", -1);
            // This reads the same three extras as add_view, so the sender uses one layout for
            // adding and removing views.
            int[] avatar_id = intent.getIntArrayExtra("viewIds");

            listener.onViewRemoved(objType, objId, avatar_id);

        }else if (action.equals("ru.quarodex.andgalaxy.weather")) {
            //Смена погоды
            int weather_id = intent.getIntExtra("weatherType", 0);
            listener.onWeather(weather_id);

        }else if (action.equals("ru.quarodex.andgalaxy.planet_params")) {
            //Параметры планеты: передаётся только ограничение прыжков
            intent.getStringExtra("planetName");
            intent.getIntExtra("planetLimit", 50);
            intent.getIntExtra("planetMode", 0);
            // jumpLimit defaults to true, so the limit stays on unless the sender explicitly sends
            // false.
            boolean jump_limit = intent.getBooleanExtra("jumpLimit", true);
            listener.onPlanetParams(jump_limit);
        }
    }
}
