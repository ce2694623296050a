/*
 * Gson maps its two string fields to the JSON keys public_address and wallet_type.
 */
package network.particle.ua.bridge;

import com.google.gson.annotations.SerializedName;

public class DisConnectData {
  @SerializedName("public_address")
  public String publicAddress;

  @SerializedName("wallet_type")
  public String walletType;
}
