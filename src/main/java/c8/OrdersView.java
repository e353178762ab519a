package c8;

import java.util.List;

import androidx.paging.PagedList;
import com.fennerex.application.domain.models.order.Order;
import app.view.PaymentFormatView;

/**
 * Интерфейс экрана отображения списка заказов
 */
public interface OrdersView extends PaymentFormatView {
    /**
     * Устанавливает состояние загрузки
     * @param isLoading true для отображения индикатора загрузки
     */
    void setLoading(boolean isLoading);

    /**
     * Устанавливает состояние пустого списка
     * @param isEmpty true для отображения сообщения о пустом списке
     */
    void setEmpty(boolean isEmpty);

    /**
     * Устанавливает список заказов для отображения
     * @param items пагинированный список заказов
     */
    void setOrders(PagedList<Order> items);

    /**
     * Устанавливает фильтры по статусам заказов
     * @param statuses список статусов для фильтрации
     * @param synced флаг синхронизированных заказов
     */
    void setStatusFilters(List<String> statuses, boolean synced);

    /**
     * Устанавливает текст выбранного периода дат
     * @param text текст периода
     */
    void setDateRangeText(String text);

    /**
     * Скрывает сообщение
     */
    void hideMessage();

    /**
     * Устанавливает состояние синхронизации заказов
     * @param isSyncing true во время синхронизации
     */
    void setSyncing(boolean isSyncing);
}
