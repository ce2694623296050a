/*
 * Encodes a string with QRCodeWriter into a fixed-size square bitmap.
 */
package com.zendetor.connectkit.ui.qr.interactor

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws QR codes.
 */
object QrCodeInteractor {
    private const val SIZE = 512

    /**
     * A black-on-white QR code of [content], drawn off the main thread.
     */
    suspend fun generateQrCode(content: String): Bitmap = withContext(Dispatchers.Default) {
        // The MARGIN hint of 1 leaves a quiet border one module wide inside the SIZE-by-SIZE
        // matrix.
        val matrix = QRCodeWriter().encode(
            content, BarcodeFormat.QR_CODE, SIZE, SIZE, mapOf(EncodeHintType.MARGIN to 1)
        )
        // Pixels run row by row, so index it is column it % SIZE and row it / SIZE; for example,
        // index 513 is column 1 of row 1.
        val pixels = IntArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) Color.BLACK else Color.WHITE }
        Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }
}
