/*
 * Stand-in for the AWS SDK's TransferObserver (com.amazonaws:aws-android-sdk-s3, not served by Maven
 * Central): a handle on one transfer of TransferUtility.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {

    private final TransferUtility.Transfer transfer;

    TransferObserver(TransferUtility.Transfer transfer) {
        this.transfer = transfer;
    }

    public int getId() {
        return transfer.id;
    }

    public long getBytesTransferred() {
        return transfer.bytesTransferred;
    }

    public long getBytesTotal() {
        return transfer.bytesTotal;
    }

    public void setTransferListener(TransferListener listener) {
        transfer.listener = listener;
    }
}
