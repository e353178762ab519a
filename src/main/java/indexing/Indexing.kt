package indexing

import app.receipt.IndexedLanvaDex
import com.fennerex.application.domain.models.LanvaDex

/** Pairs each receipt position with its index in [positions], in list order. */
fun indexed(positions: List<LanvaDex>): List<IndexedLanvaDex> =
    positions.mapIndexed { index, position -> IndexedLanvaDex(index, position) }
