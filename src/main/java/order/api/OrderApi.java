package order.api;

import com.fennerex.application.domain.models.DateRange;
import com.fennerex.application.domain.models.order.OrderStatus;

import java.util.List;

import zn.a_2;
import zn.k_2;
import zn.u_2;

/**
 * Order endpoints: paged search, status lookup by bank and order id, and batch creation.
 */
public interface OrderApi {

    u_2 searchOrders(String searchText, OrderStatus[] statuses, Boolean unprocessedStatuses, DateRange dateRange, int page, int pageSize);

    k_2 getOrderStatus(String bankId, String orderId);

    a_2 createOrderBatch(List request);
}
