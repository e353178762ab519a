package c7;

import com.fennerex.application.ui.dialogs.menu.DialogMenuItem;

/**
 * Обрабатывает клики по пунктам меню.
 */
public interface MenuItemClickListener {

    /**
     * Обработчик клика по пункту меню
     * @param index номер пункта
     * @param item пункт меню
     * @param menuRequestCode код диалога
     */
    void onItemClick(int index, DialogMenuItem item, int menuRequestCode);
}
