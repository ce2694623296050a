package org.p2p.solanaj.core

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.sol4k.Keypair
import org.sol4k.instruction.TransferInstruction

/**
 * The rules the signers rest on: only a legacy transaction is read (a versioned one throws
 * IndexOutOfBoundsException, on which callers turn to sol4k), and a signature goes to its signer.
 */
class TransactionTest {
    @Test
    fun versionedMessageIsNotRead() {
        val v0 = byteArrayOf(1) + ByteArray(64) + byteArrayOf(0x80.toByte(), 1, 0, 0, 1) + ByteArray(32)
        assertThrows(IndexOutOfBoundsException::class.java) { Transaction.from(v0) }
    }

    @Test
    fun signatureGoesToItsSigner() {
        val payer = Keypair.generate()
        val unsigned = org.sol4k.Transaction(org.sol4k.Base58.encode(ByteArray(32) { 1 }),
            TransferInstruction(payer.publicKey, Keypair.generate().publicKey, 5), payer.publicKey).serialize()
        val tx = Transaction.from(unsigned)
        assertThrows(IllegalStateException::class.java) { tx.serialize(SerializeConfig()) }
        val message = tx.compileMessage().serialize()
        tx.addSignature(PublicKey(payer.publicKey.bytes()), payer.sign(message))
        val signed = tx.serialize(SerializeConfig())
        assertArrayEquals(payer.sign(message), signed.copyOfRange(1, 65))
        assertThrows(IllegalArgumentException::class.java) { tx.addSignature(PublicKey(ByteArray(32)), ByteArray(64)) }
    }
}
