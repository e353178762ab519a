package mappers

import com.fennerex.application.domain.models.LanvaDex

/** Maps receipt positions to the data the excise dialogs check against. */
object PositionsMapper {

    /** The excise stamps already scanned for [positions], in position order. */
    fun map(positions: List<LanvaDex>): List<String> = positions.flatMap { it.exciseBarcodes.orEmpty() }
}
